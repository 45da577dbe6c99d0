/*
 * Base for retry schedulers that post work on one handler shared by all instances; subclasses ask
 * isExpired on each attempt, add getJitter to their delay and post the task through
 * getSharedHandler.
 */
package com.zenrivio.utils;

import android.os.Handler;
import android.os.SystemClock;

import com.zenrivio.android.concurrent.BackgroundWorker;

public abstract class AbsRetryStrategy implements RetryableTask.RetryScheduler {

    private static final Handler sharedHandler = BackgroundWorker.getSharedHandler();

    private final long maxRetries;
    private final long maxElapsedTime;
    private final long randomJitter;
    private long firstAttemptTime = 0;

    protected AbsRetryStrategy(long maxRetries, long maxElapsedTime, long randomJitter) {

        this.maxRetries = maxRetries;
        this.maxElapsedTime = maxElapsedTime;
        this.randomJitter = randomJitter;
    }

    protected static final Handler getSharedHandler() {

        return sharedHandler;
    }

    protected final long getJitter() {

        if (0 == randomJitter) {
            return 0;
        } else {
            return LocalRandom.current().nextLong(randomJitter);
        }
    }

    /**
     * Attempt 1 records the start time that later attempts measure against; with maxRetries 3,
     * attempt 4 is expired even if time remains.
     */
    protected final boolean isExpired(long attempt) {

        if (1 == attempt) {
            firstAttemptTime = SystemClock.elapsedRealtime();
        }

        return (attempt > maxRetries) || (SystemClock.elapsedRealtime() - firstAttemptTime > maxElapsedTime);
    }
}
