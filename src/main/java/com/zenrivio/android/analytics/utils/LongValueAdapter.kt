/*
 * Parses the string form of a value as a Long, returning 0L whenever parsing throws.
 */
package com.zenrivio.android.analytics.utils

class LongValueAdapter : ValueAdapter {
    override fun getValue(value: Any?): Any {
        return try {
            "$value".toLong()
        } catch (e: Exception) {
            // A null input renders as "null", so it also yields 0L.
            0L
        }
    }
}
