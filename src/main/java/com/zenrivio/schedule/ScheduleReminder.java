package com.zenrivio.schedule;

import android.content.Context;

import java.io.Serializable;

/**
 * Represents a reminder that is fired when a scheduled event is triggered. <br>
 * Application needs to implement the fire() method to execute the repeated
 * events.
 * 
 * @see com.zenrivio.schedule.ScheduleManager
 */
public interface ScheduleReminder extends Serializable {
	/**
	 * Handles next scheduled event and notifies the schedule manager.
	 * 
	 * @param context
	 *            the context in which this task is being run.
	 * @param fireCount
	 *            the number of times this schedule has fired.
	 * @param callback
	 *            the instance that handles notification of firing result.
	 */
	void fire(Context context, int fireCount, ScheduleCallback callback);
}
