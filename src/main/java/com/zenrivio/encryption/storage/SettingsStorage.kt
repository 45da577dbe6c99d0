/*
 * Defines typed key/value settings on top of Storage. Reads take a default that is returned when
 * needed. Writes are batched in a Transaction whose put methods chain and take effect only on
 * commit or apply. Listeners registered here receive the storage and the changed key.
 */
package com.zenrivio.encryption.storage

import android.annotation.TargetApi

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread

interface SettingsStorage : Storage {
    val all: Map<String, *>?

    fun getString(key: String?, defValue: String?): String?

    @TargetApi(11)
    fun getStringSet(key: String?, defValues: Set<String>?): Set<String>?

    fun getInt(key: String?, defValue: Int): Int

    fun getLong(key: String?, defValue: Long): Long

    fun getFloat(key: String?, defValue: Float): Float

    fun getBoolean(key: String?, defValue: Boolean): Boolean

    fun contains(key: String?): Boolean

    fun registerOnStorageChangeListener(listener: OnStorageChangeListener?)

    fun unregisterOnStorageChangeListener(listener: OnStorageChangeListener?)

    /**
     * A nullable result lets an implementation offer no write path.
     */
    fun transaction(): Transaction?

    interface Transaction {

        fun remove(key: String?): Transaction

        fun putString(key: String?, value: String?): Transaction

        @TargetApi(11)
        fun putStringSet(key: String?, values: Set<String>?): Transaction?

        fun putFloat(key: String?, value: Float): Transaction?

        fun putBoolean(key: String?, value: Boolean): Transaction?

        fun putLong(key: String?, value: Long): Transaction?

        fun putInt(key: String?, value: Int): Transaction?

        fun clear(): Transaction?

        @WorkerThread
        fun commit(): Boolean

        fun apply()

        fun owner(): SettingsStorage?
    }

    interface OnStorageChangeListener {
        /**
         * Change callbacks are expected to arrive on the main thread.
         */
        @MainThread
        fun onStorageChanged(storage: SettingsStorage?, key: String?)
    }
}
