/*
 * Stores typed preference values in an EncryptedPreferencesSettings instance. Each getter reads
 * its key directly and returns the caller's default when the key is missing. Each setter opens a
 * transaction, puts one value and calls apply, so every write is its own transaction. The class is
 * open and its storage field is a public var, so the backing store can be replaced, and all later
 * calls then use the new one.
 */
package com.android.fw.storage.state.impl

import com.android.mcafee.storage.state.StateManager
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import javax.inject.Inject

open class StateManagerImpl @Inject constructor(
    mSettingsStorage: EncryptedPreferencesSettings
) : StateManager {

    /**
     * Reassigning this field redirects every later read and write. Values already written stay in
     * the old store.
     */
    var mSettingsStorage: EncryptedPreferencesSettings = mSettingsStorage

    override fun getBoolean(
        key: String,
        defaultValve: Boolean
    ): Boolean {
        return mSettingsStorage.getBoolean(key, defaultValve)
    }

    override fun setBoolean(key: String, value: Boolean) {
        // One put per transaction means that setting several keys produces several separate
        // applies, not one grouped change.
        mSettingsStorage.transaction().putBoolean(key, value).apply()
    }

    override fun getInt(key: String, defaultValve: Int): Int {
        return mSettingsStorage.getInt(key, defaultValve)
    }

    override fun setInt(key: String, value: Int) {
        mSettingsStorage.transaction().putInt(key, value).apply()
    }

    override fun getLong(key: String, defaultValve: Long): Long {
        return mSettingsStorage.getLong(key, defaultValve)
    }

    override fun setLong(key: String, value: Long) {
        mSettingsStorage.transaction().putLong(key, value).apply()
    }

    override fun getFloat(key: String, defaultValve: Float): Float {
        return mSettingsStorage.getFloat(key, defaultValve)
    }

    override fun setFloat(key: String, value: Float) {
        mSettingsStorage.transaction().putFloat(key, value).apply()
    }

    override fun getString(key: String, defaultValve: String): String {
        return mSettingsStorage.getString(key, defaultValve)
    }

    override fun setString(key: String, value: String) {
        mSettingsStorage.transaction().putString(key, value).apply()
    }

    override fun getStringSet(
        key: String,
        defaultValve: Set<String>
    ): Set<String> {
        return mSettingsStorage.getStringSet(key, defaultValve)
    }

    override fun setStringSet(key: String, value: Set<String>) {
        mSettingsStorage.transaction().putStringSet(key, value).apply()
    }

    /**
     * Lets callers tell an absent key apart from a stored value equal to the default.
     */
    override fun contains(key: String): Boolean {
        return mSettingsStorage.contains(key)
    }
}
