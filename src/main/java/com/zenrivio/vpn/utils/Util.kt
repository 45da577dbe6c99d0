/*
 * Groups VPN helper logic driven by product settings. It decodes the exempted-app JSON into
 * package ids, maps a Wi-Fi threat id to a display label, and decides whether VPN must stay off on
 * a cellular connection.
 */
package com.zenrivio.vpn.utils

import android.content.Context
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.util.CommonPhoneUtils
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.data.AppLevelProtectionData

object Util {

    private const val TAG = "VPN.Util"


    /**
     * We can add an app to Exemption list from ProductSetting, Caller pass ProductSetting object as param
     *
     * @return package ids of the exempted apps
     */
    fun fetchExemptedApps(productSettings: ProductSettings): List<String> {
        // Filled in place and returned on every path, so callers get an empty list when the
        // setting is missing, cannot be parsed or lists no exempted apps.
        val exemptedApps: MutableList<String> = mutableListOf()
        try {
            val data = productSettings.getStringProductSetting(ProductConfig.VPN_APP_LEVEL_PROTECTION)
            McLog.d(TAG, "fetchExemptedApps data: " + data)
            val appList = Gson().fromJson(
                data,
                AppLevelProtectionData::class.java
            )
            if (null != appList) {
                appList.exempted_apps?.let {
                    for (app in it) {
                        // Null entries in the exempted_apps array are skipped, and duplicate
                        // package ids are kept as they appear.
                        app?.let { exemptedApps.add(it.package_id) }
                    }
                }

            }

        } catch (e: Exception) {
            McLog.e(TAG, "fetchExemptedApps : " + android.util.Log.getStackTraceString(e))
        }
        return exemptedApps
    }

    /**
     * Retrieves threat type as string from threat id
     * @param lastWifiThreatType
     * @return String of threat type
     */
    fun getThreatType(lastWifiThreatType: String): String {
        // This is the fallback, so any id not listed below gives "Public Wi-Fi". For example,
        // "Karma" gives "KARMA" and "Unknown" gives "Public Wi-Fi".
        var threatType = "Public Wi-Fi"
        when (lastWifiThreatType) {
            "WPAWifi" -> threatType = "Public Wi-Fi"
            "WepWifi" -> threatType = "Public Wi-Fi"
            "OpenWifi" -> threatType = "Public Wi-Fi"
            "ARPSpoofing" -> threatType = "ArpSpoofing"
            "SSLStrip" -> threatType = "SSLStrip"
            "SSLSplit" -> threatType = "SSLSplite"
            "Karma" -> threatType = "KARMA"
            "NeighborSpoofing" -> threatType = "NeighborSpoofing(ipv6)"
        }
        return threatType
    }

    fun restrictVpnOverCellularNetwork(
        context: Context,
        productSettings: ProductSettings
    ): Boolean {
        // True only when the setting disallows VPN over cellular and the device is on cellular.
        // Because && short-circuits, the network check runs only when the setting is false.
        if (!productSettings.getBooleanProductSetting(ProductConfig.CONNECT_VPN_OVER_CELLULAR_NETWORK) &&
            CommonPhoneUtils().isDeviceConnectedOverCellularNetwork(context)
        ) {
            McLog.d(TAG, "Restrict VPN over cellular network")
            return true
        }
        return false
    }
}
