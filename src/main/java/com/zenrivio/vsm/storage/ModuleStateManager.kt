/*
 * Contract for reading and saving the time of the last scan as a Long.
 */
package com.zenrivio.vsm.storage

interface ModuleStateManager {
    fun getLastScanTime(): Long
    fun saveLastScanTime(scanTime: Long)
}
