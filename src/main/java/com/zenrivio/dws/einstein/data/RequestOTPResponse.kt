/*
 * Gson- and Parcelable-ready OTP reply with the expiry, attempt counts, wait times and a
 * transaction id.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so Kotlin adds a no-argument constructor, and fields missing from the
 * JSON stay 0 or an empty string; resendAfterSeconds alone is a Long.
 */
@Parcelize
data class RequestOTPResponse(
    @SerializedName("expiry_in_mins")
    val expiryInMins: Int=0,
    @SerializedName("verify_attempts_remaining")
    val verifyAttemptsRemaining: Int=0,
    @SerializedName("regen_after_seconds")
    val regenAfterSeconds: Int=0,
    @SerializedName("resend_after_seconds")
    val resendAfterSeconds: Long=0,
    @SerializedName("resend_remaining")
    val resendRemaining: Int=0,
    @SerializedName("transaction_id")
    val transactionId: String=""

): Parcelable
