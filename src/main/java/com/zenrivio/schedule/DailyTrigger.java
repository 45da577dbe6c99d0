package com.zenrivio.schedule;

/**
 * Represents a trigger that fires at the same time every day. <br>
 * <i>Note:</i><br>
 * If the event being scheduled depends on TimeZone, the trigger time doesn't
 * change when daylight saving goes into effect or when system's TimeZone
 * changes. It will fire at same time next day at which it is scheduled to
 * trigger today.
 */
public final class DailyTrigger extends TimedTrigger {
	private static final long serialVersionUID = 7092547547406929400L;

	/**
	 * Creates a new DailyTrigger to fire once in every <em>dayInterval</em>
	 * days, at the given time.
	 * 
	 * @param dayInterval
	 *            The interval, in days, at which the trigger time repeats.
	 * @param hourOfDay
	 *            The hour of day (0-23).
	 * @param minute
	 *            The minute (0-59).
	 * @param second
	 *            The second (0-59).
	 */
	public DailyTrigger(int dayInterval, int hourOfDay, int minute, int second) {
		// Each field is reduced modulo its range before scaling, so an hour of 25 becomes 1 and a
		// minute of 61 becomes 1; negative inputs keep their sign under Java's remainder.
		super(dayInterval * MILLISECONDS_PER_DAY, (hourOfDay % 24)
				* MILLISECONDS_PER_HOUR + (minute % 60) * MILLISECONDS_PER_MINUTE
				+ (second % 60) * MILLISECONDS_PER_SECOND);
	}

	/**
	 * Creates a new DailyTrigger to fire once in every <em>dayInterval</em>
	 * days at a specific timing.
	 * 
	 * @param dayInterval
	 *            the interval, in days, at which the trigger times repeat.
	 * @param timeInDay
	 *            the time in millisecond of the day when the event is scheduled
	 *            to trigger.
	 */
	public DailyTrigger(int dayInterval, long timeInDay) {
		// The time in day is reduced modulo one day, so 90000000 ms (25 hours) becomes 3600000 ms,
		// i.e. 01:00:00.
		super(dayInterval * MILLISECONDS_PER_DAY, timeInDay
				% MILLISECONDS_PER_DAY);
	}

	/**
	 * Two daily triggers are equal only when both the repeat interval and the offset within the
	 * day match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (null != o && o instanceof DailyTrigger) {
			DailyTrigger that = (DailyTrigger) o;
			if (that.mInterval == this.mInterval
					&& that.mTriggerTiming == this.mTriggerTiming) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The offset in mTriggerTiming is measured within a single day, independent of the repeat
	 * interval.
	 */
	@Override
	protected long getTriggerTimingInterval() {
		return MILLISECONDS_PER_DAY;
	}

	@Override
	public int hashCode() {
		// Combines interval and timing so triggers that compare equal also hash equal; the long
		// sum is truncated to int.
		return (int) (mInterval * 31L + mTriggerTiming);
	}

	@Override
	public String toString() {
		return new StringBuilder(128).append("DailyTrigger { IntervalDays = ")
				.append(mInterval / MILLISECONDS_PER_DAY).append(
						", TriggerTiming = ").append(getTriggerHour()).append(
						':').append(getTriggerMinute()).append(':').append(
						getTriggerSecond()).append(" }").toString();
	}
}
