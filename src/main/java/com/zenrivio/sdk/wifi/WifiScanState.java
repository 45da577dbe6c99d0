package com.zenrivio.sdk.wifi;

/**
 * The status and states of the scan.
 *
 * @see {@link WifiSecurityManager#scan(Collection, ScanStrategy, ScanObserver)}
 * @see {@link WifiSecurityManager#scan(ScanObject, ScanStrategy, ScanObserver)}
 * @see {@link WifiSecurityManager#enableRealTimeScan(ScanStrategy, ScanObserver)}
 */
public interface WifiScanState {
  /**
   * Scan has been finished successfully.
   */
  final int STATUS_SUCCEEDED = 0;

  /**
   * Preparation is in progress.
   */
  final int STATUS_PREPARING = 1;

  /**
   * Scanning is in progress.
   */
  final int STATUS_SCANNING = 2;

  /**
   * Scan cancellation is in progress.
   */
  final int STATUS_CANCELING = 3;

  /**
   * Scan has been canceled.
   */
  final int STATUS_CANCELED = 4;

  /**
   * Scan has failed.
   */
  final int STATUS_FAILED = 5;


  /**
   * Get current status. One of the status value defined above.
   *
   * @return current scan status.
   * @see {@link #STATUS_SUCCEEDED}
   * @see {@link #STATUS_FAILED}
   * @see {@link #STATUS_CANCELING}
   * @see {@link #STATUS_CANCELED}
   * @see {@link #STATUS_PREPARING}
   * @see {@link #STATUS_SCANNING}
   */
  int getStatus();

  /**
   * Get elapsed time in millisecond since scan start.
   *
   * @return elapsed time in millisecond.
   */
  long getElapsedTime();
}
