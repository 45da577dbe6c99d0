/*
 * Pairs header text with two Int fields and is kept by @Keep. As a plain class, it compares by
 * identity, not by content.
 */
package com.zenrivio.homeprotection.model

import androidx.annotation.Keep

@Keep
class SecureHomePlatformHeaderModel(
    val headerText: String,
    val iconRes: Int,
    val drawableEnd: Int
)
