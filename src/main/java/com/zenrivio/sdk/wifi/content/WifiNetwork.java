package com.zenrivio.sdk.wifi.content;

/**
 * The class contains Wifi hotspot information.
 *
 * @see {@link WifiSecurityManager#scan(Collection, ScanStrategy, ScanObserver)}
 */
public class WifiNetwork implements ScanObject {
  private String ssid = "";

  /**
   * Constructor with the hotspot SSID
   *
   * @param ssid the hotspot name
   */
  public WifiNetwork(String ssid) {
    // Unlike AccessPoint, null is stored as given, so getID can return null; equals and hashCode
    // allow for that.
    this.ssid = ssid;
  }

  @Override
  public String getID() {
    return getSSID();
  }

  /**
   * Returns the hotspot SSID
   *
   * @return the hotspot SSID
   */
  public String getSSID() {
    return ssid;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }

    WifiNetwork that = (WifiNetwork) object;
    // Two networks with null SSIDs count as equal, and their hash is 0.
    if (ssid != null ? !ssid.equals(that.ssid) : that.ssid != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return ssid != null ? ssid.hashCode() : 0;
  }
}
