/*
 * Turns any value into a Boolean through its string form: only "true", in any case, gives true,
 * and null gives false.
 */
package com.zenrivio.android.analytics.utils

class BooleanValueAdapter : ValueAdapter {
    override fun getValue(value: Any?): Any {
        return value.toString().toBoolean()
    }
}
