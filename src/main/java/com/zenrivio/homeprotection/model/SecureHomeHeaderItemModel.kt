/*
 * Holds a header's text, and @Keep stops R8 or ProGuard from removing or renaming it.
 */
package com.zenrivio.homeprotection.model

import androidx.annotation.Keep

@Keep
data class SecureHomeHeaderItemModel(
    val headerText: String
)
