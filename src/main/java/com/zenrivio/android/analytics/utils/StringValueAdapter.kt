/*
 * Returns the string form of the value, so null becomes the text "null".
 */
package com.zenrivio.android.analytics.utils

class StringValueAdapter : ValueAdapter {
    override fun getValue(value: Any?): Any {
        return "$value"
    }
}
