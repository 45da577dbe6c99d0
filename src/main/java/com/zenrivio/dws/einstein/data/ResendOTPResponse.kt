/*
 * Has the same shape as the OTP request reply, is parsed by Gson and can be passed as a
 * Parcelable.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * transactionId is read from transaction_key, not transaction_id, and any missing field keeps its
 * default of 0 or an empty string.
 */
@Parcelize
data class ResendOTPResponse(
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
    @SerializedName("transaction_key")
    val transactionId: String=""

): Parcelable
