package com.zenrivio.sdk.wifi;

/**
 * An asynchronous scan task.
 *
 * @see {@link WifiSecurityManager#scan(Collection, ScanStrategy, ScanObserver)}
 * @see {@link WifiSecurityManager#scan(ScanObject, ScanStrategy, ScanObserver)}
 * @see {@link WifiSecurityManager#enableRealTimeScan(ScanStrategy, ScanObserver)}
 */
public interface WifiScanTask {

  /**
   * Get current status or state of the asynchronous scan operation.
   *
   * @return the scan state.
   */
  WifiScanState getState();

  /**
   * Attempts to stop the currently executing asynchronous scan operation.
   */
  void stopScan();
}
