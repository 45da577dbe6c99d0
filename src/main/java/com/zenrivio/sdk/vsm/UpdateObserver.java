package com.zenrivio.sdk.vsm;

/**
 * Success is 0 and failures are negative, unlike UpdateState, where SUCCEEDED is 7. Do not compare
 * these codes with status values.
 */
public interface UpdateObserver {
	/**
	 * Result code of succeeded update
	 */
	public static final int RESULT_SUCCEEDED   			 = 0;
	/**
	 * Result code of canceled update
	 */
	public static final int RESULT_CANCELED    			 = 1;
	/**
	 * Result code of update failed while connecting.
	 */
	public static final int RESULT_UPDATE_FAILED_IN_CONNECTED = -1;
	/**
	 * Result code of update failed in download and installation.
	 */
	public static final int RESULT_UPDATE_FAILED_IN_DATDL		 = -2;
	/**
	 * Result code of update failed for unknown reason.
	 */
	public static final int RESULT_UPDATE_FAILED_UNKNOWN 		 = -3;
	
	/**
	 * When the update is started.
	 */
	public void onStarted();
	/**
	 * When the update is completed.
	 * @param code the exit code of update.
	 */
	public void onCompleted(int code);
}
