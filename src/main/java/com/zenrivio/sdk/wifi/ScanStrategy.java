package com.zenrivio.sdk.wifi;

import com.zenrivio.sdk.wifi.content.ScanObject;

/**
 * This is used with the Wifi service scan methods. Provides a way to specify
 * how you want the Wifi service to compute the security related to the
 * scan objects.
 *
 * @see {@link WifiSecurityManager}
 */
public interface ScanStrategy {

  /**
   * Requested technology to use is unknown or not to be used for scanning.
   */
  int TECHNOLOGY_NONE = 0x00;

  /**
   * Use default technology specified in the scan strategy configuration.
   */
  int TECHNOLOGY_DEFAULT = 0x01;


  /**
   * Get the technology to be use for scanning a particular Wifi network.
   */
  int getTechnology(ScanObject content);
}
