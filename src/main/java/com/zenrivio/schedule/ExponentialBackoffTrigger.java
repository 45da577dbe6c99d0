package com.zenrivio.schedule;

import android.content.Context;

/**
 * Represents an exponential backoff trigger.
 */
public class ExponentialBackoffTrigger implements ScheduleTrigger {
	private static final long serialVersionUID = -92836649599381547L;
	private final long mInitialInterval;
	private final double mBackoffCoefficient;
	private final long mIntervalThreshold;

	private double mCurrentBackoff;
	private long mCurrentInterval;

	/**
	 * Creates a new ExponentialBackoffTrigger.
	 * 
	 * @param initialInterval
	 *            the initial interval.
	 * @param backoffCoefficient
	 *            the coefficient applied to the initial interval when calling
	 *            next().
	 * @param intervalThreshold
	 *            the max interval times.
	 */
	public ExponentialBackoffTrigger(long initialInterval,
			double backoffCoefficient, long intervalThreshold) {
		mInitialInterval = initialInterval;
		mBackoffCoefficient = backoffCoefficient;
		mIntervalThreshold = intervalThreshold;

		mCurrentBackoff = 1.0;
		mCurrentInterval = mInitialInterval;
	}

	/**
	 * Gets the current interval.
	 */
	public long getCurrentInterval() {
		return mCurrentInterval;
	}

	/**
	 * If the clock has passed the previous trigger time, the next time counts from that previous
	 * time; otherwise it counts from the clock.
	 */
	@Override
	public long getNextTriggerTime(Context context, long clock,
			long previousTriggerTime) {
		return clock > previousTriggerTime ? previousTriggerTime
				+ mCurrentInterval : clock + mCurrentInterval;
	}

	/**
	 * Increases the backoff counter.
	 */
	public void next() {
		double backoff = mCurrentBackoff * mBackoffCoefficient;
		long interval = (long) (mInitialInterval * backoff);

		// Once the next interval would exceed the threshold, the backoff stops growing and the
		// current interval is kept.
		if (mIntervalThreshold >= interval) {
			mCurrentBackoff = backoff;
			mCurrentInterval = interval;
		}
	}

	/**
	 * Resets the backoff to the initial interval.
	 */
	public void reset() {
		mCurrentBackoff = 1.0;
		mCurrentInterval = mInitialInterval;
	}

	@Override
	public String toString() {
		return new StringBuilder(256).append(
				"ExponentialBackoffTrigger { mInitialInterval = ").append(
				mInitialInterval).append(", mBackoffCoefficient = ").append(
				mBackoffCoefficient).append(", mIntervalThreshold = ").append(
				mIntervalThreshold).append(", mCurrentBackoff = ").append(
				mCurrentBackoff).append(", mCurrentInterval = ").append(
				mCurrentInterval).append(" }").toString();
	}
}
