/*
 * Gson model for an OTP error body; missing fields keep the defaults 0 and "".
 */
package com.zenrivio.oauth.cloudservice.otp

import com.google.gson.annotations.SerializedName

data class OtpError(
    @SerializedName("code")
    val code: Int = 0,

    @SerializedName("message")
    val message: String = ""
)
