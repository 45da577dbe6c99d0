package com.zenrivio.sdk.vsm;

import com.zenrivio.sdk.vsm.content.ScanSource;

import java.util.List;

/**
 * The result codes below use the same values as ScanState CANCELED 4, FAILED 5 and SUCCEEDED 6, so
 * a status can be compared directly with a code.
 */
public interface ScanObserver {
	/**
	 * Result code for canceled scan
	 */
	public static final int RESULT_CANCELED    = 4;
	
	/**
	 * Result code for failed scan
	 */
	public static final int RESULT_FAILED      = 5;
	
	/**
	 * Result code for succeeded scan
	 */
	public static final int RESULT_SUCCEEDED   = 6;
	
	/**
	 * Called once before any onScanned callback for the scan.
	 */
	public void onStarted();
	
	/**
	 * A callback function when a scan item is being processed.
	 * @param source
	 * @param result
	 */
	public void onScanned(ScanSource source, ScanResult result);
	
	/**
	 * A callback function when the overall scan is completed.
	 * @param code
	 */
	@Deprecated
	public void onCompleted(int code);


	/**
	 * A callback function when the overall scan is completed.
	 * @param results
	 */
	public void onCompleted(List<ScanResult> results);
}
