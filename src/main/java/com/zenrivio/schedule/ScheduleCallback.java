package com.zenrivio.schedule;

/**
 * The callback interface for accepting result from receivers of schedule
 * events.
 * 
 */
public interface ScheduleCallback {
	/**
	 * Notifies scheduler to change the next trigger time, if the schedule fires
	 * a receiver.
	 * 
	 * @param newRescheduleTime
	 *            the new trigger time.
	 */
	public void onPostpone(long newRescheduleTime);

	/**
	 * Notifies scheduler to calculate the next trigger time by the time the
	 * receiver finished.
	 */
	public void onFinish();
}
