/*
 * Schedules retries by handing each one to an optional backoff scheduler while the active network
 * meets a configured constraint, and otherwise parks the runnable until a network comes back.
 * schedule() picks between these two paths and keeps a separate try count for each. When waiting,
 * the strategy registers itself as a network observer and holds one pending callback. A
 * network-available event posts run() to the shared handler, which rechecks the constraint, posts
 * the pending callback after a delay plus jitter, and unregisters. cancel() withdraws the runnable
 * from the pending slot, the handler and the delegate, and the pending slot is only touched under
 * synchronized(this).
 */
package com.zenrivio.utils;

import android.content.Context;
import android.util.Log;

import com.zenrivio.android.debug.Tracer;
import com.zenrivio.android.network.NetworkManager.Constraint;
import com.zenrivio.android.network.NetworkManager.NetworkObserver;
import com.zenrivio.android.network.NetworkManagerDelegate;
import com.zenrivio.utils.RetryableTask.RetryScheduler;

public final class NetworkingRetryStrategy extends AbsRetryStrategy
                                           implements NetworkObserver, Runnable {

    private static final String TAG = "NetworkingRetryStrategy";

    /**
     * Defaults are any network, no delay or jitter, no delegate, and retry and elapsed-time limits
     * of Long.MAX_VALUE.
     */
    public static class Builder {
        private Constraint mRestriction = Constraint.Any;
        private long mDelayAfterConnected = 0;
        private RetryScheduler mBackoffStrategy = null;
        private long mMaxRtries = Long.MAX_VALUE;
        private long mMaxElapsedTime = Long.MAX_VALUE;
        private long mRandomJitter = 0;

        public Builder setRestriction(Constraint constraint) {
            mRestriction = constraint;
            return this;
        }

        public Builder setDelayAfterConnected(long delay) {
            mDelayAfterConnected = delay;
            return this;
        }

        public Builder setBackoffStrategy(RetryScheduler backoffDelegate) {
            mBackoffStrategy = backoffDelegate;
            return this;
        }

        public Builder setMaxRtries(long maxRetries) {
            mMaxRtries = maxRetries;
            return this;
        }

        public Builder setMaxElapsedTime(long milliseconds) {
            mMaxElapsedTime = milliseconds;
            return this;
        }

        public Builder setRandomJitter(long milliseconds) {
            mRandomJitter = milliseconds;
            return this;
        }

        public NetworkingRetryStrategy build(Context context) {
            return new NetworkingRetryStrategy(context,
                                               mRestriction,
                                               mDelayAfterConnected,
                                               mBackoffStrategy,
                                               mMaxRtries,
                                               mMaxElapsedTime,
                                               mRandomJitter);
        }
    }

    private final Context mContext;

    private final Constraint mRestriction;

    private final long mDelayAfterConnected;

    private final RetryScheduler mBackoffDelegate;

    /**
     * Both counts start at 1 and are reset when schedule() gets a tryCount of 1; mSelfTryCount
     * counts waits for the network, and mDelegateTryCount counts delegated schedules and is also
     * reset by run() after each reconnect.
     */
    private long mSelfTryCount = 1;
    private long mDelegateTryCount = 1;

    /**
     * The runnable waiting for the network; the observer is registered only when this goes from
     * null to set, and unregistering sets it back to null.
     */
    private Runnable mCallback = null;

    protected NetworkingRetryStrategy(
            Context context,
            Constraint restriction,
            long delayAfterConnected,
            RetryScheduler backoffDelegate,
            long maxRetries,
            long maxElapsedTime,
            long randomJitter
    ) {
        super(maxRetries, maxElapsedTime, randomJitter);

        // Only the application context is kept; a new NetworkManagerDelegate is built from it for
        // every check, registration and unregistration.
        mContext = context.getApplicationContext();
        mRestriction = restriction;
        mDelayAfterConnected = delayAfterConnected;
        mBackoffDelegate = backoffDelegate;
    }

    private void cancelDelegate(Runnable runnable) {
        if (null != mBackoffDelegate) {
            mBackoffDelegate.cancel(runnable);
        }
    }

    /**
     * Returns false when there is no backoff scheduler or the network does not meet mRestriction
     * right now, so schedule() falls back to waiting for the network.
     */
    private boolean scheduleDelegate(Runnable runnable, long tryCount) {
        if (null != mBackoffDelegate) {
            if (isNetworkSatisfied()) {
                return mBackoffDelegate.schedule(runnable, tryCount);
            }
        }
        return false;
    }

    private boolean isNetworkSatisfied() {
        NetworkManagerDelegate nmd = new NetworkManagerDelegate(mContext);
        return nmd.isActiveNetworkSatisfied(mRestriction);
    }

    /**
     * The observer is registered with Constraint.Any, so any new network wakes run(), which checks
     * mRestriction itself; a second schedule while one is pending replaces the callback without
     * registering again.
     */
    private void registerNetworkCallback(Runnable callback) {
        if (null == mCallback) {
            NetworkManagerDelegate nmd
                    = new NetworkManagerDelegate(mContext);
            nmd.registerNetworkObserver(Constraint.Any, this);
        }
        mCallback = callback;
    }

    private void unregisterNetworkCallback(Runnable callback) {
        // Only unregister when the given runnable is the pending callback.
        if (callback == mCallback) {
            NetworkManagerDelegate nmd
                    = new NetworkManagerDelegate(mContext);
            nmd.unregisterNetworkObserver(this);
            mCallback = null;
        }
    }

    @Override
    public void cancel(Runnable runnable) {
        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "cancel(" + runnable + ")" + ", this = " + this);
        synchronized (this) {
            unregisterNetworkCallback(runnable);
        }
        // These run outside the lock and whether or not the runnable was pending, so a runnable
        // that run() already posted, or that was handed to the delegate, is also withdrawn.
        getSharedHandler().removeCallbacks(runnable);
        cancelDelegate(runnable);
    }

    @Override
    public void onNetworkAvailable() {
        // Moves the work onto the shared handler, where run() checks the network and posts the
        // callback.
        getSharedHandler().post(this);
    }

    @Override
    public void onNetworkLost() {
    }

    @Override
    public void run() {
        // Invoked on the shared handler.
        if (!isNetworkSatisfied())
            return;
        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "Network established!" + ", this = " + this);
        synchronized (this) {
            // The callback may already have been consumed or cancelled.
            if (mCallback == null)
                return;
            // After a reconnect the delegate count starts again at 1, so the next backoff begins
            // from its first step.
            mDelegateTryCount = 1;
            // For example, a delay of 2000 ms and a getJitter() result of 300 ms post the callback
            // after 2300 ms.
            getSharedHandler().postDelayed(mCallback, mDelayAfterConnected + getJitter());

            // Passing mCallback itself always matches, so the observer is removed and the pending
            // slot is cleared.
            unregisterNetworkCallback(mCallback);
        }
    }

    @Override
    public boolean schedule(Runnable runnable, long tryCount) {
        if (Tracer.isLoggable(TAG, Log.DEBUG))
            Tracer.d(TAG, "schedule(" + runnable + ", " + tryCount + ")" + ", this = " + this);
        // A first try resets both the self and the delegate try counts.
        if (1 == tryCount) {
            mSelfTryCount = 1;
            mDelegateTryCount = 1;
        }

        // Passing 1 rather than mSelfTryCount means this check does not depend on how many times
        // the strategy has waited for the network.
        if (isExpired(1)) {
            Tracer.d(TAG, "Expired (elapsed time)!");
            return false;
        }

        // Delegated tries use their own count: with the network up, a first call gives the
        // delegate 1 and the next gives it 2, while mSelfTryCount stays at 1.
        if (scheduleDelegate(runnable, mDelegateTryCount)) {
            Tracer.d(TAG, "Delegated!");
            mDelegateTryCount += 1;
            return true;
        }

        // Reached only when delegation fails; now the number of network waits is checked against
        // the limits.
        if (isExpired(mSelfTryCount)) {
            Tracer.d(TAG, "Expired!");
            return false;
        }

        synchronized (this) {
            registerNetworkCallback(runnable);
        }
        mSelfTryCount += 1;

        Tracer.d(TAG, "Scheduled!");
        return true;
    }

    @Override
    public String toString() {
        // Used in the debug logs above; it reads the counters and mCallback without taking the
        // lock.
        StringBuilder str = new StringBuilder(256);
        str.append("NetworkingRetryStrategy {");
        str.append(" mRestriction = ").append(mRestriction);
        str.append(", mDelayAfterConnected = ").append(mDelayAfterConnected);
        str.append(", mBackoffDelegate = ").append(mBackoffDelegate);
        str.append(", mSelfTryCount = ").append(mSelfTryCount);
        str.append(", mDelegateTryCount = ").append(mDelegateTryCount);
        str.append(", mCallback = ").append(mCallback);
        str.append(" }");
        return str.toString();
    }
}
