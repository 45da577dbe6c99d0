package com.zenrivio.sdk.vsm;

/**
 * An interface implemented by the task of scanning.
 */
public interface ScanTask {
	/**
	 * Sends a request to cancel the scan. In order to make sure scanning 
	 * is canceled, {@link ScanState#getStatus()} needs to be checked each time.
	 */
	public void cancel();
	
	/**
	 * Retrieves the current state of scanning.
	 * @return a instantiated state of ScanState
	 */
    public ScanState getState();
}
