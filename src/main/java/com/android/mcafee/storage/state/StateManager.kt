/*
 * Declares a typed key-value store with paired getters and setters for booleans, ints, longs,
 * floats, strings and string sets. Each getter takes a default that is false, zero or empty unless
 * the caller passes one.
 */
package com.android.mcafee.storage.state

interface StateManager {

    /**
     * Implementations may override this name; without an override, every implementation reports
     * "AppConfig".
     */
    val NAME: String
        get() = "AppConfig"

    fun getBoolean(key: String, defaultValve: Boolean = false) : Boolean
    fun setBoolean(key: String, value: Boolean)
    fun getInt(key: String, defaultValve: Int = 0) : Int
    fun setInt(key: String, value: Int)
    fun getLong(key: String, defaultValve: Long = 0) : Long
    fun setLong(key: String, value: Long)
    fun getFloat(key: String, defaultValve: Float = 0f) : Float
    fun setFloat(key: String, value: Float)
    fun getString(key: String, defaultValve: String = "") : String
    fun setString(key: String, value: String)
    fun getStringSet(key: String, defaultValve: Set<String> = emptySet()) : Set<String>
    fun setStringSet(key: String, value: Set<String>)
    /**
     * Lets callers tell a stored value that equals the default apart from a key that is absent.
     */
    fun contains(key: String) : Boolean
}
