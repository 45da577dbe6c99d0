package com.zenrivio.android.analytics.utils

class IntegerValueAdapter : ValueAdapter {
    override fun getValue(value: Any?): Any {
        // Uses the string form of value, so null becomes "null" and fails parsing.
        return try {
            "$value".toInt()
        } catch (e: Exception) {
            // Any unparseable input maps to 0 instead of throwing.
            0
        }
    }
}
