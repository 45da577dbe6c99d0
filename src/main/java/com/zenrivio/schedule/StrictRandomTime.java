package com.zenrivio.schedule;

import java.security.SecureRandom;

/** Class to generate cryptographically secure random time **/
public final class StrictRandomTime {
	
	/**
	 * Returns a random weekday from 1..7 (Sunday to Saturday)
	 * 
	 * @return a random weekday
	 */
	public static int getRandomWeekDay() {
		// Returns 1 to 7, matching the Calendar constants SUNDAY to SATURDAY.
		SecureRandom random = new SecureRandom();
		return random.nextInt(7)+1;
	}

	/**
	 * return a random time in day that equal to or more than startHour
	 * @param startHour the start time to select a random time in day
	 * @param durationHours the range of times in day
	 * @return a random time in day
	 */
	public static int getRandomTimeInDay(int startHour, int durationHours) {
		SecureRandom random = new SecureRandom();
		// The result is in seconds; startHour 2 with durationHours 1 gives 7200 to 10798.
		return (startHour * 3600) + random.nextInt((durationHours * 3600)-1);
	}

	/**
	 * Make some more randomization, do not allow trigger exactly on 5 minutes boundaries
	 * Adds 1 to 4 minutes randomly if needed
	 * @param timeWindowStart time window start in seconds 
	 * @return the new time window start 
	 */
	public static int avoidTriggerOnJust30Minutes(int timeWindowStart) {
		// Only multiples of 300 s are shifted, by 60 to 240 s; other values are returned
		// unchanged.
		final int FIVE_MIN = 5 * 60;
		if (timeWindowStart % FIVE_MIN == 0) {
			//Trigger just on a 5 minutes boundary
			//let's add 1 to 4 minutes randomly
			SecureRandom random = new SecureRandom();
			timeWindowStart += (random.nextInt(4)+1) * 60;
		}
		return timeWindowStart;
	}
}
