package com.zenrivio.sdk.vsm;

import com.zenrivio.sdk.vsm.content.ScanSource;

/**
 * Status values run from 0 to 6 in lifecycle order; values 4 to 6 are final and equal the
 * ScanObserver result codes.
 */
public interface ScanState {
    /**
     * Scan status
     */
	public static final int STATUS_PREPARING  = 0;
	/**
	 * A status below 4 means the scan is still running.
	 */
	public static final int STATUS_SCANNING   = 1;
	/**
	 * This stage runs once after all items, so progress can pause here near the end.
	 */
	public static final int STATUS_COMPILING  = 2; // compiling is one-time performed at the end of entire scan.
	/**
	 * Canceling is a transition state; keep polling until the status reaches 4.
	 */
	public static final int STATUS_CANCELING  = 3;
	/**
	 * Equals ScanObserver.RESULT_CANCELED, so the two can be compared directly.
	 */
	public static final int STATUS_CANCELED   = 4;
	public static final int STATUS_FAILED     = 5;
	/**
	 * Equals ScanObserver.RESULT_SUCCEEDED; 6 is the highest status value.
	 */
	public static final int STATUS_SUCCEEDED  = 6;
	 
	/**
	 * Gets the progress of scanning
	 * @return returns the progress of preparing followed by
	 * progress of scanning and compiling.
	 */
	public float getProgress();
	
	/**
	 * Gets the total scanned pkgs, dirs and files.
	 * @return the amount of scanned items.
	 */
	public long  getItemsScanned();

	/**
	 * Gets total scanned concurrent archive files for each file/pkg.
	 * @return total scanned archive file items
	 */
	public long  getSubItemsScanned();
	
	/**
	 * Gets the elapsed time of scanning since started.
	 * @return the elapsed time.
	 */
	public long  getElapsedTime();
	
	/**
	 * Gets the current scan status.
	 * @return the current scan status.
	 */
	public int   getStatus();
	
	/**
	 * Gets an item that the engine is now scanning.
	 * @return an item being scanned.
	 */
	public ScanSource getScanningItem();
}
