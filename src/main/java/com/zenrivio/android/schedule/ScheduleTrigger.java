package com.zenrivio.android.schedule;

import android.content.Context;

import java.io.Serializable;
import java.util.Collection;

/**
 * Represents the trigger of a schedule: the points at which it becomes eligible to run.
 *
 * @see com.zenrivio.android.schedule.ScheduleManager
 */
public interface ScheduleTrigger extends Serializable {
	/**
	 * Returns the next trigger points of the schedule.
	 *
	 * @param context the surrounding context
	 * @param when the time of the last execution
	 * @return the next trigger points; an empty collection pauses the schedule.
	 */
	Collection<TriggerPoint> getNextTriggerPoint(Context context, long when);
}
