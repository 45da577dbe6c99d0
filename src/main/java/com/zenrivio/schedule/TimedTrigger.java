package com.zenrivio.schedule;

import android.content.Context;

import java.util.TimeZone;

/**
 * Represents an intervaled trigger that fires at a fixed interval and at a
 * fixed time.
 * 
 */
public abstract class TimedTrigger extends IntervalTrigger {
	private static final long serialVersionUID = 1814226476467486149L;
	protected static final long MILLISECONDS_PER_SECOND = 1000L;
	protected static final long MILLISECONDS_PER_MINUTE = MILLISECONDS_PER_SECOND * 60;
	protected static final long MILLISECONDS_PER_HOUR = MILLISECONDS_PER_MINUTE * 60;
	protected static final long MILLISECONDS_PER_DAY = MILLISECONDS_PER_HOUR * 24;
	protected static final long MILLISECONDS_PER_WEEK = MILLISECONDS_PER_DAY * 7;

	protected final long mTriggerTiming;

	/**
	 * Creates a new TimedTrigger using specified interval and a time.
	 * 
	 * @param interval
	 *            the interval for repetition.
	 * @param triggerTiming
	 *            the millisecond offset within the given interval.
	 */
	public TimedTrigger(long interval, long triggerTiming) {
		super(interval);
		mTriggerTiming = triggerTiming;
	}

	/**
	 * Returns the latest trigger timing.
	 * 
	 * @param clock
	 *            current time used for determining trigger time.
	 * @param previousTiming
	 *            the previous trigger timing.
	 * @return the latest trigger timing based on specified current time.
	 */
	protected long getLatestTriggerTiming(long clock, long previousTiming) {
		// For Daily task, we want the timing to be w.r.t. offset within a day,
		// based
		// upon time zone.
		final long zeroTiming = mTriggerTiming
				- TimeZone.getDefault().getOffset(clock);
		final long interval = getTriggerTimingInterval();

		final long base;
		// Floor division so times before zeroTiming round down rather than toward zero.
		if (previousTiming >= zeroTiming) {
			base = (previousTiming - zeroTiming) / interval;
		} else {
			base = (previousTiming - zeroTiming - interval + 1) / interval;
		}

		// The result is the latest aligned slot at or before previousTiming.
		return base * interval + zeroTiming;
	}

	/**
	 * Returns the trigger timing interval.
	 * 
	 * @return the trigger timing interval.
	 */
	protected abstract long getTriggerTimingInterval();

	@Override
	public long getNextTriggerTime(Context context, long clock,
			long previousTriggerTime) {
		// The previous time is first snapped to the slot grid, then the interval rules apply.
		return super.getNextTriggerTime(context, clock, getLatestTriggerTiming(
				clock, previousTriggerTime));
	}

	/**
	 * Returns the hour field of trigger timing.
	 * 
	 * @return the hour field of trigger timing.
	 */
	public int getTriggerHour() {
		return (int) (mTriggerTiming % MILLISECONDS_PER_DAY / MILLISECONDS_PER_HOUR);
	}

	/**
	 * Returns the minute field of trigger timing.
	 * 
	 * @return the minute field of trigger timing.
	 */
	public int getTriggerMinute() {
		return (int) (mTriggerTiming % MILLISECONDS_PER_HOUR / MILLISECONDS_PER_MINUTE);
	}
	
	/**
	 * Returns the second field of trigger timing.
	 * 
	 * @return the second field of trigger timing.
	 */
	public int getTriggerSecond() {
		return (int) (mTriggerTiming % MILLISECONDS_PER_MINUTE / MILLISECONDS_PER_SECOND);
	}
}
