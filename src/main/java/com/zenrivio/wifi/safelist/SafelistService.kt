/*
 * Decides whether a network's risk alert is suppressed, and reloads the safelist. `isSafelisted`
 * finds a row by SSID and compares its threat level with the risk type. `saveSafelistConfig`
 * parses a JSON array and replaces the whole table with it through the DAO.
 */
package com.zenrivio.wifi.safelist

import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.wifi.result.WifiRisk
import com.zenrivio.wifi.safelist.data.SafelistDao
import com.zenrivio.wifi.safelist.data.SafelistInfo

class SafelistService(val safelistDao: SafelistDao) {
    companion object {
        val TAG = "SafelistService"
        const val MEDIUM_AND_LOWER_SUPPRESSED = 1
        const val ALL_THREAT_SUPPRESSED = 2
    }

    fun isSafelisted(ssid: String, riskType: WifiRisk.RiskType): Boolean {
        McLog.d(TAG, "isSafelisted ssid=$ssid--  riskType=$riskType")
        var ssidName = ssid
        // Strips one pair of surrounding quotes, so "\"Cafe\"" is looked up as "Cafe".
        if (ssid.indexOf("\"") == 0
            && ssid.lastIndexOf("\"") == (ssid.length - 1)
        ) {
            ssidName = ssid.substring(1, ssid.length - 1)
        }
        val safelistInfo = safelistDao.getSafelistInfo(ssidName)

        if (safelistInfo == null) {
            return false
        } else {
            val wifiAlertThreatLevel = safelistInfo.wifiAlertThreatLevel
            McLog.d(TAG, " safelistInfo=$safelistInfo" +
                    " threat level $wifiAlertThreatLevel")
            // A level of 1 or lower suppresses only `OpenWifi` and `WepWifi`. A level of 2
            // suppresses every risk. Any other level, such as 3, falls through to false.
            if (safelistInfo.wifiAlertThreatLevel <= MEDIUM_AND_LOWER_SUPPRESSED) {
                return riskType.equals(WifiRisk.RiskType.OpenWifi)
                        || riskType.equals(WifiRisk.RiskType.WepWifi)
            } else if (safelistInfo.wifiAlertThreatLevel == ALL_THREAT_SUPPRESSED) {
                return true
            }
        }
        return false
    }

    fun saveSafelistConfig(jsonConfig: String) {
        McLog.d(TAG, "saveSafelistConfig  jsonConfig =" + jsonConfig)
        // Malformed JSON throws here, before `deleteAll`, so the old rows are kept. JSON "null"
        // gives null and clears the table.
        val infos = Gson()
            .fromJson(jsonConfig, Array<SafelistInfo>::class.java)
        McLog.d(TAG, "saveSafelistConfig  infos =" + infos)
        // Clears the table first, so the new config replaces the old one instead of merging with
        // it.
        safelistDao.deleteAll()
        if (infos != null && infos.isNotEmpty()) {
            safelistDao.insertAll(infos)
        }
    }
}
