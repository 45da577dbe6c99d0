package com.android.mcafee.chain

// Data class to store output map
data class ChainOutput(
    val outputMap: MutableMap<String, Any> = LinkedHashMap()
) {

    // Method to get a Boolean value with a given key
    fun getBoolean(key: String): Boolean? {
        // A key holding another type, or no key, yields null rather than throwing; the same
        // applies to the other getters.
        return outputMap[key] as? Boolean
    }

    // Method to get an Integer value with a given key
    fun getInt(key: String): Int? {
        // An Integer stored as Long or Short does not match here and returns null.
        return outputMap[key] as? Int
    }

    // Method to get a Long value with a given key
    fun getLong(key: String): Long? {
        return outputMap[key] as? Long
    }

    // Method to get a String value with a given key
    fun getString(key: String): String? {
        return outputMap[key] as? String
    }

    override fun toString(): String {
        return "ChainOutput[$outputMap]"
    }
}
