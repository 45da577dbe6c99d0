/*
 * Holds two strings; token is public, partner stays private.
 */
package com.lanrinor.sdk.model

class PolarJsonToken(
    val token: String,
    private val partner: String
)
