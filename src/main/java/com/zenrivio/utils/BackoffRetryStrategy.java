/*
 * Retry scheduler that waits longer after each failed attempt. schedule checks expiry through the
 * base class, grows the previous delay by the multiplier up to a cap, adds jitter and posts the
 * task on the shared handler; cancel removes the task from that handler. previousDelay is kept
 * between calls, so one instance follows one sequence of attempts starting at 1.
 */
package com.zenrivio.utils;

import android.util.Log;
import com.zenrivio.android.debug.Tracer;

public final class BackoffRetryStrategy extends AbsRetryStrategy {

    public static class Builder {

        private long initialInterval;
        private long maxInterval;
        private double multiplier;
        private long maxRetries;
        private long maxElapsedTime;
        private long randomJitter;

        /**
         * Defaults: 1 s first delay, 24 h cap, multiplier 1.66, unlimited attempts and elapsed
         * time, and no jitter.
         */
        public Builder() {

            initialInterval = 1 * 1000;
            maxInterval = 24 * 60 * 60 * 1000;
            multiplier = 1.66;
            maxRetries = Long.MAX_VALUE;
            maxElapsedTime = Long.MAX_VALUE;
            randomJitter = 0;
        }

        public BackoffRetryStrategy build() {

            return new BackoffRetryStrategy(initialInterval, maxInterval, multiplier, maxRetries, maxElapsedTime, randomJitter);
        }

        public Builder setInitialInterval(long initialInterval) {

            this.initialInterval = initialInterval;
            return this;
        }

        public Builder setMaxElapsedTime(long maxElapsedTime) {

            this.maxElapsedTime = maxElapsedTime;
            return this;
        }

        public Builder setMaxInterval(long maxInterval) {

            this.maxInterval = maxInterval;
            return this;
        }

        /**
         * Sets the count above which isExpired rejects attempts.
         */
        public Builder setMaxRtries(long maxRetries) {

            this.maxRetries = maxRetries;
            return this;
        }

        public Builder setMultiplier(double multiplier) {

            this.multiplier = multiplier;
            return this;
        }

        public Builder setRandomJitter(long randomJitter) {

            this.randomJitter = randomJitter;
            return this;
        }
    }

    private final long initialInterval;
    private final long maxInterval;
    private final double multiplier;
    /**
     * Pre-jitter delay of the last scheduled attempt, used as the base for the next one.
     */
    private long previousDelay;

    protected BackoffRetryStrategy(long initialInterval, long maxInterval, double multiplier, long maxRetries, long maxElapsedTime, long randomJitter) {

        super(maxRetries, maxElapsedTime, randomJitter);

        this.initialInterval = initialInterval;
        this.maxInterval = maxInterval;
        this.multiplier = multiplier;
    }

    @Override
    public void cancel(Runnable task) {

        if (Tracer.isLoggable("BackoffRetryStrategy", Log.DEBUG)) {
            Tracer.d("BackoffRetryStrategy", "cancel(" + task + "), this = " + this);
        }

        // Removes only posts of this task still waiting on the shared handler; a run that has
        // already started is not stopped.
        getSharedHandler().removeCallbacks(task);
    }

    @Override
    public boolean schedule(Runnable task, long attempt) {

        if (Tracer.isLoggable("BackoffRetryStrategy", Log.DEBUG)) {
            Tracer.d("BackoffRetryStrategy", "schedule(" + task + ", " + attempt + "), this = " + this);
        }

        // Returns false without posting once the attempt count, or the time elapsed since attempt
        // 1, exceeds its limit.
        if (isExpired(attempt)) {
            Tracer.d("BackoffRetryStrategy", "Expired!");

            return false;
        }

        // exponential backoff: the first attempt waits initialInterval,
        // each later attempt waits the previous delay times multiplier,
        // capped at maxInterval
        long delay = initialInterval;
        // With the defaults, attempts 1 to 4 wait 1000, 1660, 2755 and 4573 ms, since each product
        // is truncated toward zero; attempt 1 always restarts at initialInterval.
        if (1 != attempt) {
            delay = (long) (previousDelay * multiplier);
            if (delay > maxInterval) {
                delay = maxInterval;
            }
        }

        // Saved before jitter is added, so jitter does not compound into later delays.
        previousDelay = delay;

        // the real delay is the delay grow by multiplier plus a random jitter
        delay += getJitter();

        if (Tracer.isLoggable("BackoffRetryStrategy", Log.DEBUG)) {
            Tracer.d("BackoffRetryStrategy", "Scheduled! delay = " + delay);
        }

        // Also false when the handler refuses the post.
        return getSharedHandler().postDelayed(task, delay);
    }

    @Override
    public String toString() {

        final StringBuilder sb = new StringBuilder(128);

        sb.append("BackoffRetryStrategy { mInitialInterval = ").append(initialInterval);
        sb.append(", mMaxInterval = ").append(maxInterval);
        sb.append(", mMultiplier = ").append(multiplier);
        sb.append(", mPreviousDelay = ").append(previousDelay);
        sb.append(" }");

        return sb.toString();
    }
}
