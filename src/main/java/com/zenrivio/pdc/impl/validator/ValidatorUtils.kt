/*
 * Checks that a string's length lies within inclusive bounds.
 */
package com.zenrivio.pdc.impl.validator

internal object ValidatorUtils {
    fun validateFieldLength(data: String, min: Int, max: Int): Boolean {
        val length = data.length
        return min <= length && length <= max
    }
}
