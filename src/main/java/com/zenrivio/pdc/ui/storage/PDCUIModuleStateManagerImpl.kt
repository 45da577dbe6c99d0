/*
 * Stores the scan-flow UI state in a preference store named "pdc_state_ui". Each property reads
 * and writes its own key directly, so nothing is cached in memory. Data-change listeners
 * registered through the base handler are fed by one storage-change listener. That listener is
 * attached when the first data-change listener registers and detached when the last one leaves.
 */
package com.zenrivio.pdc.ui.storage

import android.content.Context
import com.android.mcafee.util.DataChangeListenerHandler
import com.android.mcafee.util.OnDataChangeListener
import com.zenrivio.android.storage.PreferencesSettings
import com.zenrivio.android.storage.SettingsStorage

class PDCUIModuleStateManagerImpl(
    context: Context,
) : DataChangeListenerHandler(), PDCUIModuleStateManager {

    private val preferences = PreferencesSettings(context, "pdc_state_ui")

    /**
     * Non-null exactly while at least one data-change listener is registered, which keeps the
     * storage listener from being attached twice.
     */
    private var storageChangeListener: SettingsStorage.OnStorageChangeListener? = null

    // Reports the changed key together with the latest scan completion time
    private fun onStorageChanged(storage: SettingsStorage, s: String) {
        // The value is read from storage on each change and is -1 when no completion time is
        // stored, so receivers get the completion time whatever key changed.
        notifyOnDataChanged(
            mapOf(
                s to storage.getLong(
                    SCAN_COMPLETED_TIME_MS,
                    -1L
                )
            )
        )
    }

    override var afterScanWaitingTimeIsMS: Long
        get() = preferences.getLong("after_scan_waiting_time", 0L)
        set(value) = preferences.transaction().putLong("after_scan_waiting_time", value).apply()

    override var dataBrokerFetchTime: Long
        get() = preferences.getLong("db_fetch_time_ms", 0L)
        set(value) = preferences.transaction().putLong("db_fetch_time_ms", value).apply()

    override var scanCompletedTimeInMS: Long
        get() = preferences.getLong(SCAN_COMPLETED_TIME_MS, 0L)
        set(value) = preferences.transaction().putLong(SCAN_COMPLETED_TIME_MS, value).apply()

    override var isAfterScanWaiting: Boolean
        get() = preferences.getBoolean("after_scan_waiting", false)
        set(value) = preferences.transaction().putBoolean("after_scan_waiting", value).apply()

    override var isFirstTimePDCScanCompleted: Int
        get() = preferences.getInt("is_first_time_scan_completed", 0)
        set(value) = preferences.transaction().putInt("is_first_time_scan_completed", value).apply()

    override fun register(listener: OnDataChangeListener) {
        super.register(listener)
        // Checked after super.register so the count already includes the new listener.
        if (getMListener().size() > 0 && storageChangeListener == null) {
            storageChangeListener =
                SettingsStorage.OnStorageChangeListener { storage, s -> onStorageChanged(storage, s) }
            preferences.registerOnStorageChangeListener(storageChangeListener!!)
        }
    }

    /**
     * Clears only the waiting flag, the waiting time and the fetch time; the completion time, the
     * first-scan marker and the result-changed flag keep their values.
     */
    override fun reset() {
        preferences.transaction()
            .putBoolean("after_scan_waiting", false)
            .putLong("after_scan_waiting_time", 0L)
            .putLong("db_fetch_time_ms", 0L)
            .apply()
    }

    fun setScanResultChanged() {
        preferences.transaction().putBoolean(GET_SCAN_RESULT_CHANGED, true).apply()
    }

    override fun unregister(listener: OnDataChangeListener) {
        super.unregister(listener)

        // Detaches only once the last data-change listener is gone, and nulls the field so a later
        // register attaches a new one.
        if (storageChangeListener != null && getMListener().size() == 0) {
            preferences.unregisterOnStorageChangeListener(storageChangeListener!!)
            storageChangeListener = null
        }
    }

    companion object {
        const val SCAN_COMPLETED_TIME_MS = "scan_completed_time_ms"
        const val GET_SCAN_RESULT_CHANGED = "scan_result_changed"
    }
}
