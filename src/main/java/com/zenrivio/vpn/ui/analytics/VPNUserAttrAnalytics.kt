/*
 * Converts a usage figure, given as a string of bytes, into gigabytes and sends it as a user
 * attribute through SendAnalyticsEvent.
 */
package com.zenrivio.vpn.ui.analytics

import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog

import java.util.HashMap

class VPNUserAttrAnalytics(val data: String) {
    companion object {
        const val TAG = "VPNUserAttrAnalytics"
    }

    /**
     * Divides by 1024³ as a double and keeps two decimals, so "1610612736" gives "1.50". Text that
     * is not a whole number comes back unchanged.
     */
    fun bytesToGb(data: String): String {
        return try {
            data.toLongOrNull()?.run {
                val gb = (this / (1024 * 1024 * 1024).toDouble())
                String.format("%.2f", gb)
            } ?: data
        } catch (ex: Exception) {
            McLog.d(TAG, ex.message)
            data
        }
    }

    fun publish() {
        val attMap: HashMap<String, Any> = HashMap<String, Any>()
        attMap["userAttributeToMoE"] = ""
        attMap["VPN_Usage"] = bytesToGb(data)
        SendAnalyticsEvent(attMap).publish()
    }
}
