/*
 * Holds SDK settings: constructor identifiers, fixed platform and device codes, and mutable
 * locale, security and OTP options with defaults.
 */
package com.zenrivio.ispsdk.config

import android.text.TextUtils

import java.util.Locale

class Config(
        val affId: Int,
        val cspClientId: String,
        val cspAppId: String,
        val deviceId: String,
        val productCspAppKey: String,
        val productCspSharedKey: String) {
    val platform: Int = 1
    val deviceType: Int = 1

    var locale: String = defaultLocale

    var cspDateFormat: String? = null
    var cspSecurityVersion: String = "V2"
    var otpFlow: OTPFlow = OTPFlow.CSP


    /**
     * Has no backing field, so locale can read it during construction; "en" plus "US" gives
     * "en-US", and an empty part gives "en-us".
     */
    private val defaultLocale: String
        get() {
            val locale = Locale.getDefault()
            return if (locale != null && !TextUtils.isEmpty(locale.language) && !TextUtils.isEmpty(locale.country)) {
                locale.language + "-" + locale.country
            } else {
                return "en-us" //default locale
            }
        }


}
