/*
 * Stores and reads key-value settings in an encrypted SharedPreferences file. Each getter and
 * setter opens that file through getPref and then hands off to the matching SharedPreferences
 * call. Nothing is cached, so every call rebuilds the master key and the encrypted store.
 */
package com.zenrivio.solnovik.storage

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

object EncryptedSharedPrefUtils {

    /**
     * Key names use AES256_SIV, which is deterministic, so the same key always maps to the same
     * stored entry and lookups by key still work. Values use AES256_GCM under a keystore-backed
     * AES256_GCM master key.
     */
    private fun getPref(context: Context): SharedPreferences {

        val keyGenParameterSpec = MasterKey.KeyScheme.AES256_GCM
        val mainKeyAlias = MasterKey.Builder(context).setKeyScheme(keyGenParameterSpec).build()
        return EncryptedSharedPreferences.create(
            context,
            "encrypted_analytics_shared_pref",
            mainKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
        return getPref(context).getBoolean(key, defaultValue)
    }
    fun getInt(context: Context, key: String, defaultValue: Int): Int {
        return getPref(context).getInt(key, defaultValue)
    }

    fun getLong(context: Context, key: String, defaultValue: Long): Long {
        return getPref(context).getLong(key, defaultValue)
    }
    fun getString(context: Context, key: String, defaultValue: String): String {
        // SharedPreferences.getString returns a nullable String, and toString gives callers a
        // non-null result.
        return getPref(context).getString(key, defaultValue).toString()
    }

    fun remove(context: Context, key: String) {
        // apply updates the in-memory copy at once and writes to disk in the background, so a read
        // right after it sees the change.
        getPref(context).edit().remove(key).apply()
    }
    fun setBoolean(context: Context, key: String, value: Boolean) {
        getPref(context).edit().putBoolean(key, value).apply()
    }

    fun setInt(context: Context, key: String, value: Int) {
           getPref(context).edit().putInt(key, value).apply()
    }

    fun setLong(context: Context, key: String, value: Long) {
           getPref(context).edit().putLong(key, value).apply()
    }
    fun setString(context: Context, key: String, value: String) {
           getPref(context).edit().putString(key, value).apply()
    }
}
