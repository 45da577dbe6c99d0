/*
 * Gson-mapped response holding six snake_case JSON keys; every property has a default, so Kotlin
 * emits a no-arg constructor and keys missing from the JSON keep 0 or an empty string.
 */
package com.android.mcafee.usermanagement.myaccount.data

import com.google.gson.annotations.SerializedName

data class SendOtpResponsePhoneNumber(
    @SerializedName("expiry_in_mins")
    val expiryInMins: Int = 0,

    @SerializedName("transaction_key")
    val transactionKey: String = "",

    @SerializedName("verify_attempts_remaining")
    val verifyAttemptsRemaining: Int = 0,

    @SerializedName("regen_after_seconds")
    val regenAfterSeconds: Int = 0,

    @SerializedName("resend_after_seconds")
    val resendAfterSeconds: Int = 0,

    @SerializedName("resend_remaining")
    val resendRemaining: Int = 0
)
