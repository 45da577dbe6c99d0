package com.zenrivio.scan.utils

import com.zenrivio.sdk.scan.ScanOption

/**
 * Wrapper around a scan option which returns typed option values based on the key passed
 *
 */
open class ScanOptionWrapper(private val mScanOption: ScanOption) {
    /**
     * Retrieves boolean option value for the given key
     * @param key the specified key
     * @return returns null if the key does not exist or its value is not a Boolean
     */
    fun getBoolean(key: String): Boolean? {
        val o = mScanOption.getOption(key);
        // The type check already fails for null, so a missing key and a value of another type both
        // give null.
        return if (o != null && o is Boolean) o else null
    }

    /**
     * Retrieves float option value for the given key
     * @param key the specified key
     * @return returns null if the key does not exist or its value is not a Float
     */
    fun getFloat(key: String): Float? {
        val o = mScanOption.getOption(key);
        // A stored Double or Int is not a Float, so this returns null rather than converting it.
        return if (o != null && o is Float) o else null
    }

    /**
     * Retrieves integer option value for the given key
     * @param key the specified key
     * @return returns null if the key does not exist or its value is not an Int
     */
    fun getInt(key: String): Int? {
        val o = mScanOption.getOption(key);
        // A stored Long is not an Int, so this returns null rather than narrowing it.
        return if (o != null && o is Int) o else null
    }

    /**
     * Retrieves String option value for the given key
     * @param key the specified key
     * @return returns null if the key does not exist
     */
    fun getString(key: String): String? {
        val o = mScanOption.getOption(key)
        // Unlike the typed getters, any non-null value is turned into text with toString, so a
        // Boolean true comes back as "true".
        return o?.toString()
    }
}
