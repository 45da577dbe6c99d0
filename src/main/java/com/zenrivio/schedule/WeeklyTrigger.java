package com.zenrivio.schedule;

import java.util.Calendar;

/**
 * Represents a weekly trigger that fires on the consistent day of week and
 * time.
 */
public final class WeeklyTrigger extends TimedTrigger {
	private static final long serialVersionUID = 429830775328246142L;

	public static final int SUNDAY = Calendar.SUNDAY;
	public static final int MONDAY = Calendar.MONDAY;
	public static final int TUESDAY = Calendar.TUESDAY;
	public static final int WEDNESDAY = Calendar.WEDNESDAY;
	public static final int THURSDAY = Calendar.THURSDAY;
	public static final int FRIDAY = Calendar.FRIDAY;
	public static final int SATURDAY = Calendar.SATURDAY;

	/**
	 * Shifts day counts so that day 0 of the epoch lines up with Thursday.
	 */
	private static final int GMT_DAY_OFFSET = 4; // January 1st 1970 is Thursday

	/**
	 * Creates a new WeeklyTrigger with the given configuration.
	 * 
	 * @param weekInterval
	 *            the repeat interval in weeks.
	 * @param dayOfWeek
	 *            the day of week when the event is triggered.
	 * @param hourOfDay
	 *            the hour of day (between 0 to 23).
	 * @param minute
	 *            the minute of the hour (between 0 to 59).
	 * @param second
	 *            the second of the minute (between 0 to 59).
	 */
	public WeeklyTrigger(long weekInterval, int dayOfWeek, int hourOfDay,
			int minute, int second) {
		super(
				weekInterval * MILLISECONDS_PER_WEEK,
				((dayOfWeek + Calendar.SATURDAY - GMT_DAY_OFFSET - 1) % Calendar.SATURDAY)
						* MILLISECONDS_PER_DAY + (hourOfDay % 24)
						* MILLISECONDS_PER_HOUR + (minute % 60)
						* MILLISECONDS_PER_MINUTE + (second % 60)
						* MILLISECONDS_PER_SECOND);
	}

	/**
	 * Creates a new WeeklyTrigger with the given configurations using specified
	 * day of week and time in day.
	 * 
	 * @param weekInterval
	 *            the repeat interval in weeks.
	 * @param dayOfWeek
	 *            the day of week when the event is triggered.
	 * @param timeInDay
	 *            the time in milliseconds of the day.
	 */
	public WeeklyTrigger(int weekInterval, int dayOfWeek, long timeInDay) {
		super(
				weekInterval * MILLISECONDS_PER_WEEK,
				((dayOfWeek + Calendar.SATURDAY - GMT_DAY_OFFSET - 1) % Calendar.SATURDAY)
						* MILLISECONDS_PER_DAY + timeInDay
						% MILLISECONDS_PER_DAY);
	}

	/**
	 * Two weekly triggers are equal only when the interval and the offset within the week both
	 * match.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (null != o && o instanceof WeeklyTrigger) {
			WeeklyTrigger that = (WeeklyTrigger) o;
			if (that.mInterval == this.mInterval
					&& that.mTriggerTiming == this.mTriggerTiming) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the day of week when the event is triggered.
	 * 
	 * @return the day of week when the event is triggered.
	 */
	public int getTriggerDay() {
		// Reverses the constructor's mapping: a day index of 3 gives (3+4)%7+1 = 1, SUNDAY.
		return (int) (((mTriggerTiming / MILLISECONDS_PER_DAY) + GMT_DAY_OFFSET) % Calendar.SATURDAY) + 1;
	}

	/**
	 * The offset in mTriggerTiming is measured within a single week.
	 */
	@Override
	protected long getTriggerTimingInterval() {
		return MILLISECONDS_PER_WEEK;
	}

	@Override
	public int hashCode() {
		return (int) (mInterval * 31L + mTriggerTiming);
	}

	@Override
	public String toString() {
		return new StringBuilder(128).append("WeeklyTrigger { IntervalWeeks = ")
				.append(mInterval / MILLISECONDS_PER_WEEK).append(
						", TriggerTiming = ").append(getTriggerDay())
				.append(' ').append(getTriggerHour()).append(':').append(
						getTriggerMinute()).append(':').append(
						getTriggerSecond()).append(" }").toString();
	}
}
