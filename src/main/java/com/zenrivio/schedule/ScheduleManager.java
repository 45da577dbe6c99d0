package com.zenrivio.schedule;

import java.text.DateFormat;
import java.util.Date;

/**
 * 
 * The service interface used for scheduling events in background, using
 * trigger-reminder pair.
 */
public interface ScheduleManager {
	/**
	 * The name of the service.
	 */
	public static final String NAME = "mfe.schedule";

	/**
	 * Creates or replaces a scheduled event.
	 * 
	 */
	void set(String uri, ScheduleTrigger trigger, ScheduleReminder reminder);

	/**
	 * Deletes a scheduled event.
	 * 
	 */
	void delete(String uri);

	/**
	 * Gets information about the schedule event, including its trigger,
	 * reminder, last fire time and running status.
	 * 
	 */
	Schedule get(String uri);

	/**
	 * The data structure which represents a schedule event.
	 */
	class Schedule {
		/**
		 * The unique URI of this schedule.
		 */
		public final String uri;

		/**
		 * The ScheduleTrigger used for this schedule.
		 */
		public final ScheduleTrigger trigger;

		/**
		 * The ScheduleReminder used for this schedule.
		 */
		public final ScheduleReminder reminder;

		/**
		 * The previous time when this schedule was fired.
		 */
		public final long previousFireTime;

		/**
		 * The next trigger fire time.
		 */
		public final long nextTriggerTime;

		/**
		 * The number of times this schedule has fired.
		 */
		public final int fireCount;

		/**
		 * Creates a new schedule instance.
		 */
		public Schedule(String uri, ScheduleTrigger trigger,
				ScheduleReminder reminder, long previousFireTime,
				long nextTriggerTime, int fireCount) {
			// Holds a read-only snapshot of a schedule's state at the time get() was called.
			this.uri = uri;
			this.trigger = trigger;
			this.reminder = reminder;
			this.previousFireTime = previousFireTime;
			this.nextTriggerTime = nextTriggerTime;
			this.fireCount = fireCount;
		}

		@Override
		public String toString() {
			DateFormat formatter = DateFormat.getInstance();

			StringBuilder sb = new StringBuilder(128);
			sb.append("Schedule { uri = ").append(uri).append(", trigger = ")
					.append(trigger).append(", reminder = ").append(reminder)
					.append(", previousFireTime = ").append(
							formatter.format(new Date(previousFireTime)))
					.append(", nextTriggerTime = ");

			// MAX_VALUE marks a schedule that will not fire again; MIN_VALUE marks one currently
			// executing.
			if (Long.MAX_VALUE == nextTriggerTime) {
				sb.append("[STOPPED]");
			} else if (Long.MIN_VALUE == nextTriggerTime) {
				sb.append("[RUNNING]");
			} else {
				sb.append(formatter.format(new Date(nextTriggerTime)));
			}
			sb.append(", fireCount = ").append(fireCount).append(" }");

			return sb.toString();
		}
	}
}
