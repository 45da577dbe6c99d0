package com.zenrivio.sdk.wifi.content;

/**
 * This is the scan object that is provided to the scan interface of the
 * {@link WifiSecurityManager}. This Represents a unique object that is
 * identified by a unique Id.
 *
 * @see {@link #getID}
 * @see {@link WifiSecurityManager#scan(ScanObject, ScanStrategy, ScanObserver)}
 * @see {@link WifiSecurityManager#scan(Collection, ScanStrategy, ScanObserver)}
 */
public interface ScanObject {
  /**
   * This method gets the unique Id of the object
   *
   * @return a unique Id of this scan object
   */
  String getID();
}
