/*
 * Contract for persisted scan-flow UI state: waiting flags, timestamps, a first-scan marker, and
 * reset.
 */
package com.zenrivio.pdc.ui.storage

interface PDCUIModuleStateManager {

    var afterScanWaitingTimeIsMS: Long
    var dataBrokerFetchTime: Long
    var scanCompletedTimeInMS: Long
    var isAfterScanWaiting: Boolean
    var isFirstTimePDCScanCompleted: Int

    fun reset()
}
