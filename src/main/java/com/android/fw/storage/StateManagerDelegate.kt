/*
 * Implements StateManager by forwarding every call unchanged to a StateManagerImpl built over the
 * injected encrypted settings storage. Each getter returns the stored value, or the given default
 * when the key is absent. Each setter writes through the implementation, and contains reports
 * whether a key is stored.
 */
package com.android.fw.storage

import com.android.fw.storage.state.impl.StateManagerImpl
import com.android.mcafee.storage.state.StateManager
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import javax.inject.Inject

class StateManagerDelegate @Inject constructor(mSettingsStorage: EncryptedPreferencesSettings): StateManager {

    /**
     * Built once per delegate. Values live in the settings storage, so two delegates given the
     * same storage object read and write the same data.
     */
    private val impl = StateManagerImpl(mSettingsStorage)
    /**
     * Reports the implementation's NAME instead of defining one of its own.
     */
    override val NAME: String
        get() = impl.NAME

    override fun getBoolean(
        key: String,
        defaultValve: Boolean
    ): Boolean {
        return impl.getBoolean(key, defaultValve)
    }

    /**
     * Each setter returns as soon as the implementation has queued its write.
     */
    override fun setBoolean(
        key: String,
        value: Boolean
    ) {
        impl.setBoolean(key, value)
    }

    override fun getInt(
        key: String,
        defaultValve: Int
    ): Int {
        return impl.getInt(key, defaultValve)
    }

    override fun setInt(
        key: String,
        value: Int
    ) {
        impl.setInt(key, value)
    }

    override fun getLong(
        key: String,
        defaultValve: Long
    ): Long {
       return impl.getLong(key, defaultValve)
    }

    override fun setLong(
        key: String,
        value: Long
    ) {
        impl.setLong(key, value)
    }

    override fun getFloat(
        key: String,
        defaultValve: Float
    ): Float {
        return impl.getFloat(key, defaultValve)
    }

    override fun setFloat(
        key: String,
        value: Float
    ) {
        impl.setFloat(key, value)
    }

    override fun getString(
        key: String,
        defaultValve: String
    ): String {
       return impl.getString(key, defaultValve)
    }

    override fun setString(
        key: String,
        value: String
    ) {
       impl.setString(key, value)
    }

    override fun getStringSet(
        key: String,
        defaultValve: Set<String>
    ): Set<String> {
        return impl.getStringSet(key, defaultValve)
    }

    override fun setStringSet(
        key: String,
        value: Set<String>
    ) {
        impl.setStringSet(key, value)
    }

    /**
     * Returns true for a stored key even when the stored value equals a getter's default.
     */
    override fun contains(key: String): Boolean {
        return impl.contains(key)
    }
}
