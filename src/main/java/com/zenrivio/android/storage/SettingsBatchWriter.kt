package com.zenrivio.android.storage

import android.content.Context
import org.json.JSONObject

/**
 * Writes JSON objects of settings into named settings storages, one transaction per storage,
 * committed together; each written entry is also copied into the backup object when one is given.
 */
class SettingsBatchWriter(context: Context) {

    private val storageManager = StorageManagerDelegate(context)

    private val transactions = LinkedHashMap<String, SettingsStorage.Transaction>()

    /**
     * Queues every entry of [json] for the storage named [defStorage]; nothing is queued when that
     * storage does not exist. A JSON null removes the key.
     */
    fun set(json: JSONObject, defStorage: String?, backup: JSONObject?) {
        val name = defStorage ?: return
        val storage = storageManager.getStorage(name) as? SettingsStorage ?: return
        val transaction = transactions.getOrPut(name) { storage.transaction() }
        for (key in json.keys()) {
            when (val value = json.get(key)) {
                JSONObject.NULL -> transaction.remove(key)
                is Boolean -> transaction.putBoolean(key, value)
                is Int -> transaction.putInt(key, value)
                is Long -> transaction.putLong(key, value)
                is Number -> transaction.putFloat(key, value.toFloat())
                else -> transaction.putString(key, value.toString())
            }
            backup?.put(key, json.get(key))
        }
    }

    /**
     * Commits the queued transactions; false when any storage failed to write.
     */
    fun commit(): Boolean {
        var result = true
        for (transaction in transactions.values) {
            result = transaction.commit() && result
        }
        transactions.clear()
        return result
    }
}
