/*
 * Wraps SharedPrefUtils to keep small SDK values for one Context: the update-config checksum and
 * expiry time, a json version and an app version. Each property getter calls SharedPrefUtils on
 * every access and keeps no field of its own. Missing string keys read as an empty string, and a
 * missing expiry reads as 3600.
 */
package com.zenrivio.solnovik.api.store

import android.annotation.SuppressLint
import android.content.Context
import com.zenrivio.solnovik.storage.SharedPrefUtils

class CoreDataStorage(val context: Context) {
    private val KEY_CONTEXT_ATTRIBUTE_PREF = "sdk.core.data.store"

    private val KEY_UPDATE_CONFIG_ZIP_CHECKSUM = "updateconfig.zip.checksum"
    private val KEY_UPDATE_CONFIG_EXPIRY_TIME = "updateconfig.expiry.time"

    private val KEY_APP_VERSION = "sdk.app.version"

    /**
     * Holds the value written by setVersion and read by version.
     */
    private val KEY_JSON_VERSION = "json.version"

    @SuppressLint("CommitPrefEdits")
    fun clearStore() {
        // Removes only the entry under KEY_CONTEXT_ATTRIBUTE_PREF, so the checksum, expiry and
        // version keys stay stored.
        SharedPrefUtils.remove(context, KEY_CONTEXT_ATTRIBUTE_PREF)
    }

    fun setChecksum(data: String) {
        SharedPrefUtils.setString(context, KEY_UPDATE_CONFIG_ZIP_CHECKSUM, data)
    }

    val checksum: String
        get() = SharedPrefUtils.getString(context, KEY_UPDATE_CONFIG_ZIP_CHECKSUM, "")

    val updateConfigExpiry: Long
        get() = SharedPrefUtils.getLong(
            context,
            KEY_UPDATE_CONFIG_EXPIRY_TIME,
            3600L
        )

    fun setUpdateConfigExpiry(expiryTime: Long) {
        SharedPrefUtils.setLong(context, KEY_UPDATE_CONFIG_EXPIRY_TIME, expiryTime)
    }

    fun removeUpdateConfigExpiry() {
        // After this removal, updateConfigExpiry falls back to 3600 again.
        SharedPrefUtils.remove(context, KEY_UPDATE_CONFIG_EXPIRY_TIME)
    }

    /**
     * setVersion and setAppVersion write separate keys, so version and appVersion are stored
     * independently.
     */
    fun setVersion(data: String) {
        SharedPrefUtils.setString(context, KEY_JSON_VERSION, data)
    }

    val version: String
        get() = SharedPrefUtils.getString(context, KEY_JSON_VERSION, "")

    fun setAppVersion(version: String) {
        SharedPrefUtils.setString(context, KEY_APP_VERSION, version)
    }

    val appVersion: String
        get() = SharedPrefUtils.getString(context, KEY_APP_VERSION, "")
}
