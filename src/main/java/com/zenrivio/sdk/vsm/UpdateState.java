/*
 * Reports an update's progress and its status as one of the STATUS_ codes 0 to 7. These differ
 * from UpdateObserver's result codes: success is 7 here but 0 there.
 */
package com.zenrivio.sdk.vsm;

/**
 * This interface provides the state of update process.
 */
public interface UpdateState {
	/**
	 * Update status
	 */
	public static final int STATUS_PREPARING  = 0;
	public static final int STATUS_CONNECTING = 1;
	public static final int STATUS_DOWNLOADING= 2;
	public static final int STATUS_INSTALLING = 3;
	public static final int STATUS_CANCELING  = 4;
	public static final int STATUS_CANCELED   = 5;
	public static final int STATUS_FAILED     = 6;
	public static final int STATUS_SUCCEEDED  = 7;	
	
	public float getProgress();
	public int   getStatus();
}
