/*
 * Keeps the analytics flags in a private preferences file named analytics_pref, while the API key
 * is read from the shared app state store. Each setter opens a transaction, writes one boolean and
 * applies it. The getters return false until a value has been written.
 */
package com.zenrivio.android.analytics.storage.preferences

import android.content.Context
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.storage.PreferencesSettings

class AnalyticsStateManagerImpl(
    private val context: Context,
    private val appStateManager: AppStateManager
) : AnalyticsStateManager {
    companion object {
        private const val PREF_NAME: String = "analytics_pref"
        private const val IS_UPLOAD_DONE_ONCE: String = "is_upload_done_once"
        /**
         * This key holds isUserAttributeUploadScheduled; if the string changed, earlier stored
         * values would no longer be read and the flag would fall back to false.
         */
        private const val IS_SCAN_SCHEDULED: String = "is_scan_scheduled"
    }

    private val preferences = PreferencesSettings(context, PREF_NAME)

    /**
     * Read from AppStateManager under "KONG_API_KEY" on every access, with an empty string as the
     * default.
     */
    override val kongApiKey: String
        get() = appStateManager.getString("KONG_API_KEY", "")

    override var isUploadDoneOnce: Boolean
        get() = preferences.getBoolean(IS_UPLOAD_DONE_ONCE, false)
        set(value) {
            preferences.transaction()
                .putBoolean(IS_UPLOAD_DONE_ONCE, value).apply()
        }

    override var isUserAttributeUploadScheduled: Boolean
        get() = preferences.getBoolean(IS_SCAN_SCHEDULED, false)
        set(value) {
            preferences.transaction()
                .putBoolean(IS_SCAN_SCHEDULED, value).apply()
        }
}
