/*
 * Holds one string setting, which Gson reads from the key1 field.
 */
package com.android.mcafee.features

data class Settings(
    val key1: String
)
