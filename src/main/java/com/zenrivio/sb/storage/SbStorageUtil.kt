/*
 * Gives process-wide read access to the stored host name. getInstance creates a single instance
 * lazily under a lock, and the constructor records the application context in the companion. Each
 * read of sbStorage builds a new StorageManagerDelegate on that context and casts the storage
 * found under SB_STORAGE_NAME to PreferencesSettings.
 */
package com.zenrivio.sb.storage

import android.content.Context
import com.zenrivio.android.storage.PreferencesSettings
import com.zenrivio.android.storage.SettingsStorage
import com.zenrivio.android.storage.StorageManagerDelegate

class SbStorageUtil private constructor(context: Context) {

    companion object {
        private var instance: SbStorageUtil? = null
        private var appContext: Context? = null
        const val HOST_NAME = "host_name"

        @Synchronized
        fun getInstance(context: Context): SbStorageUtil? = instance ?: SbStorageUtil(context).apply {
            instance = this
        }
    }

    init {
        appContext = context.applicationContext
    }

    private val sbStorage: SettingsStorage
        get() = StorageManagerDelegate(appContext)
            .getStorage(SBStorage.SB_STORAGE_NAME) as PreferencesSettings

    /**
     * Returns an empty string when no host name has been stored.
     */
    fun getHostName(): String =
        sbStorage.getString(HOST_NAME, "")
}
