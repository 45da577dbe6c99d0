package com.zenrivio.schedule;

import android.content.Context;

import java.io.Serializable;

/**
 * Represents an event trigger. <br>
 * 
 * @see com.zenrivio.schedule.ScheduleManager
 */
public interface ScheduleTrigger extends Serializable {
	/**
	 * Returns the next system time at which the event should trigger again.
	 * 
	 * @param context
	 *            the application context.
	 * @param currentTime
	 *            the current system clock.
	 * @param previousTriggerTime
	 *            the previous time at which the event was triggered (in system
	 *            time).
	 * @return the next system time the event will trigger, or Long.MAX_VALUE
	 *         otherwise.
	 */
	long getNextTriggerTime(Context context, long currentTime,
			long previousTriggerTime);
}
