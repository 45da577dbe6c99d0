package com.zenrivio.schedule;

import android.content.Context;

/**
 * Represents an interval trigger that fires with a given time interval.
 */
public class IntervalTrigger implements ScheduleTrigger {
	/**
	 * Tolerance for a previous trigger time lying slightly in the future before it is treated as
	 * skewed.
	 */
	protected static final long FLICK_ALLOWANCE = 5 * 1000L; // 5 SECONDS
	protected static final long OVERDUE_ALLOWANCE = 3 * FLICK_ALLOWANCE; // 15 SECONDS
	private static final long serialVersionUID = 5391753290967079224L;

	protected final long mInterval;

	/**
	 * Creates a new IntervalTrigger to fire every <em>interval</em>
	 * milliseconds.
	 * 
	 * @param milliseconds
	 *            between consecutive trigger events.
	 */
	public IntervalTrigger(long milliseconds) {
		mInterval = milliseconds;
	}

	/**
	 * Gets the interval of this trigger.
	 * 
	 * @return the interval in milliseconds of this trigger.
	 */
	public long getInterval() {
		return mInterval;
	}

	/**
	 * A previous trigger time more than FLICK_ALLOWANCE ahead of now is stepped back whole
	 * intervals to just before now; if that earlier slot is under OVERDUE_ALLOWANCE old, it is
	 * returned so it fires now instead of being skipped.
	 */
	@Override
	public long getNextTriggerTime(Context context, long currentTime,
			long previousTriggerTime) {
		
		long advance = previousTriggerTime - currentTime;

		// Detects if we missed something.
		if (FLICK_ALLOWANCE < advance) {
			// The trigger time is too far away.
			long intervalsAhead = advance / mInterval + 1;
			long lastTriggerTime = previousTriggerTime
					- intervalsAhead * mInterval;

			// Detects if the trigger should not be considered overdue (if close to
			// current).
			if (currentTime - lastTriggerTime < OVERDUE_ALLOWANCE) {
				return lastTriggerTime;
			}
			return lastTriggerTime + mInterval;
		}

		return previousTriggerTime + mInterval;
	}

	@Override
	public String toString() {
		return new StringBuilder(128).append("IntervalTrigger { mInterval = ")
				.append(mInterval).append(" }").toString();
	}
}
