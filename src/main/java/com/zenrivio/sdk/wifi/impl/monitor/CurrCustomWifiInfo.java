/*
 * Captures the current Wi-Fi gateway address, BSSID and SSID once, at construction, so seeing
 * later changes needs a new instance. Equality ignores the SSID and compares only BSSID and
 * gateway.
 */
package com.zenrivio.sdk.wifi.impl.monitor;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

import com.zenrivio.sdk.wifi.impl.Utils.WifiUtils;

public class CurrCustomWifiInfo {
    private Context appContext;
    public String gateway;
    public String bssid;
    public String ssid;

    public CurrCustomWifiInfo(@NonNull Context context) {
        appContext = context.getApplicationContext();
        gateway = fetchGateway();
        WifiInfo wifiInfo = fetchWifiInfo();
        // Without connection info, bssid and ssid stay null.
        if (wifiInfo != null) {
            bssid = wifiInfo.getBSSID();
            ssid = wifiInfo.getSSID();
        }
    }

    private WifiInfo fetchWifiInfo() {
        WifiInfo info = null;
        // Any exception from the Wi-Fi service is swallowed, and null is returned.
        try {
            WifiManager wifiService = (WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            info = wifiService.getConnectionInfo();
        } catch (Exception e) {

        }

        return info;
    }

    private String fetchGateway() {
        String strGateway = null;
        try {
            WifiManager wifiService = (WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            // dhcpInfo.gateway is an int address that WifiUtils turns into a string. Any failure
            // leaves the result null.
            DhcpInfo dhcpInfo = wifiService.getDhcpInfo();

            strGateway = WifiUtils.ipIntToString(dhcpInfo.gateway);
        } catch (Exception e) {

        }
        return strGateway;
    }

    /**
     * 通过BSSID 和 Gateway 判定是否相同
     *
     * @param o 另外一个对象
     * @return 若BSSID 和 Gateway 都一样 说明是同一个wifi
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CurrCustomWifiInfo wifiInfo = (CurrCustomWifiInfo) o;
        // The comparison handles null: two null BSSIDs are equal, while null and non-null are not.
        // The gateway check below follows the same rule.
        if (bssid != null ? !bssid.equals(wifiInfo.bssid) : wifiInfo.bssid != null)
            return false;
        return gateway != null ?
                gateway.equals(wifiInfo.gateway) : wifiInfo.gateway == null;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects hash alike.
        int result = bssid != null ? bssid.hashCode() : 0;
        result = 31 * result + (gateway != null ? gateway.hashCode() : 0);
        return result;
    }

}
