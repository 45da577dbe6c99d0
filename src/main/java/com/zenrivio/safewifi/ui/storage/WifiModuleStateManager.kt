/*
 * Declares reading and saving of the last Wi-Fi scan's time, SSID and type.
 */
package com.zenrivio.safewifi.ui.storage

interface WifiModuleStateManager {

    fun getLastScanTime(): Long

    fun getLastScanSSID(): String

    fun getLastScanType(): Int

    fun saveLastScanTime(time: Long)

    fun saveLastScanSSID(ssid: String)

    fun saveLastScanType(type: Int)
}
