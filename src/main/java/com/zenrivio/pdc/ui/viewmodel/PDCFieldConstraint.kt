/*
 * Holds a field's length bounds and a lambda that builds its error text; by default that lambda
 * returns an empty string.
 */
package com.zenrivio.pdc.ui.viewmodel

import android.content.res.Resources

data class PDCFieldConstraint(
    val minLength: Int,
    val maxLength: Int,
    val errorString: (resource: Resources, name: String, value: String?)->String = {resource: Resources, name: String, value: String? -> ""}
) {
    fun getErrorString(resources: Resources, value: String, argument: String?): String {
        return errorString(resources, value, argument)
    }
}
