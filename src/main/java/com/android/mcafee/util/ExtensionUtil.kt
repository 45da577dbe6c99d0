/*
 * Returns the enum constant whose name matches exactly, else the default.
 */
package com.android.mcafee.util

object ExtensionUtil {
    inline fun <reified T : Enum<T>> String.asEnumOrDefault(defaultValue: T? = null): T? {
        return enumValues<T>().find { it.name == this }?: defaultValue
    }
}
