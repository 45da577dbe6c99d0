package com.zenrivio.solnovik.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Plain (not encrypted) preferences of the analytics library; see [EncryptedSharedPrefUtils] for
 * the encrypted ones.
 */
object SharedPrefUtils {

    private fun getPref(context: Context): SharedPreferences {
        return context.getSharedPreferences("analytics_shared_pref", Context.MODE_PRIVATE)
    }

    fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
        return getPref(context).getBoolean(key, defaultValue)
    }

    fun setBoolean(context: Context, key: String, value: Boolean) {
        getPref(context).edit().putBoolean(key, value).apply()
    }

    fun getLong(context: Context, key: String, defaultValue: Long): Long {
        return getPref(context).getLong(key, defaultValue)
    }

    fun setLong(context: Context, key: String, value: Long) {
        getPref(context).edit().putLong(key, value).apply()
    }

    fun getString(context: Context, key: String, defaultValue: String): String {
        return getPref(context).getString(key, defaultValue) ?: defaultValue
    }

    fun setString(context: Context, key: String, value: String) {
        getPref(context).edit().putString(key, value).apply()
    }

    fun remove(context: Context, key: String) {
        getPref(context).edit().remove(key).apply()
    }
}
