package com.zenrivio.sdk.wifi;

import com.zenrivio.sdk.wifi.result.WifiReputation;

/**
 * This interface is used to receive the fine-grained scan result. Register the
 * instance of this interface when querying the reputation of the requested
 * objects.
 *
 * @see {@link WifiSecurityManager#scan(Collection, ScanStrategy, ScanObserver)}
 * @see {@link WifiSecurityManager#scan(ScanObject, ScanStrategy, ScanObserver)}
 * @see {@link WifiSecurityManager#enableRealTimeScan(ScanStrategy, ScanObserver)}
 */
public interface ScanObserver {

  /**
   * This method will get called before scan.
   */
  void onStart();

  /**
   * This method will get called when each content object is scanned.
   *
   * @param result the scan result.
   */
  void onScanned(WifiReputation result);

  /**
   * This method will get called when scan is complete.
   */
  void onComplete();
}
