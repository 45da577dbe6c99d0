// Stand-in for the marketing SDK's storage accessors: the registry does not serve the library. Values are kept in memory.
package com.moengage.core.internal.model.database

/** What rows a query reads. */
class QueryParams(val projection: Array<String>, val whereClause: String?)

class Preferences {
    private val values = HashMap<String, Any>()

    fun getLong(key: String, defaultValue: Long): Long = synchronized(values) { values[key] as? Long ?: defaultValue }

    fun putLong(key: String, value: Long) = synchronized(values) { values[key] = value }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        synchronized(values) { values[key] as? Boolean ?: defaultValue }

    fun putBoolean(key: String, value: Boolean) = synchronized(values) { values[key] = value }
}

class KeyValue(val key: String, val value: String)

class KeyValueStore {
    private val values = HashMap<String, String>()

    fun put(key: String, value: String) = synchronized(values) { values[key] = value }

    fun get(key: String): KeyValue? = synchronized(values) { values[key]?.let { KeyValue(key, it) } }
}

class DataAccessor {
    val preference = Preferences()
    val keyValueStore = KeyValueStore()
}
