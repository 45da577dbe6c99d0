/*
 * Identifies a Wifi hotspot by SSID and BSSID, with both fields kept non-null and defaulting to
 * the empty string. getID encodes each field as UTF-8 Base64 and joins them with a colon, and the
 * String constructor reverses that, so an SSID "ab" and a BSSID "c" give the ID "YWI=:Yw==".
 */
package com.zenrivio.sdk.wifi.content;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;

public class AccessPoint implements ScanObject {
  private String ssid = "";
  private String bssid = "";

  public AccessPoint(String ssid, String bssid) {
    if (ssid != null) {
      this.ssid = ssid;
    }
    if (bssid != null) {
      this.bssid = bssid;
    }
  }

  public AccessPoint(String objID) {
    if (!TextUtils.isEmpty(objID)) {
      // The -1 limit keeps trailing empty parts, so "YWI=:" splits into two parts and leaves the
      // BSSID empty; any parts after the second are ignored.
      String splitValue[] = objID.split(":", -1);
      if (splitValue.length >= 2) {
        if (!TextUtils.isEmpty(splitValue[0])) {
          // A part that fails to decode leaves its field as the empty string.
          try {
            ssid = new String(Base64.decode(splitValue[0].getBytes(), Base64.NO_WRAP),
                Charset.forName("UTF-8"));
          } catch (Exception e) {
          }
        }
        if (!TextUtils.isEmpty(splitValue[1])) {
          try {
            bssid = new String(Base64.decode(splitValue[1].getBytes(), Base64.NO_WRAP),
                Charset.forName("UTF-8"));
          } catch (Exception e) {
          }
        }
      }
    }
  }

  @Override
  public String getID() {
    // base 64 encode the ssid and bssid string separately and add a :
    // separator between them to uniquely identify the hotspot
    String id = "";
    // If either field is empty the ID is "", so an ID only round-trips when both are set.
    if (!TextUtils.isEmpty(bssid) && !TextUtils.isEmpty(ssid)) {
      id =
          Base64.encodeToString(ssid.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP) + ":"
              + Base64.encodeToString(bssid.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
    return id;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (obj == null || getClass() != obj.getClass())
      return false;
    AccessPoint that = (AccessPoint) obj;
    // Both fields are never null, so equals can call equals on them directly.
    return ssid.equals(that.ssid) && bssid.equals(that.bssid);
  }

  @Override
  public int hashCode() {
    int result = ssid.hashCode();
    result = 31 * result + bssid.hashCode();
    return result;
  }

  public String getSSID() {
    return ssid;
  }

  public String getBSSID() {
    return bssid;
  }
}
