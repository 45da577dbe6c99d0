/*
 * Declares storage operations for per-network setup records looked up by BSSID, including an
 * update that changes only the notification time.
 */
package com.zenrivio.safewifi.ui.database.wifisetup

interface WifiSetupDBManager {
    fun getCount(sbsid: String): Int?

    fun checkItem(bssid: String): WifiSetupItems?

    fun updateItem(item: WifiSetupItems): Int

    fun updateItem(newTime: Long, bssid: String): Int

    fun insertItem(item: WifiSetupItems): Long

    fun clearDb()

}
