/*
 * Holds the body Gson parses from an OTP send reply; since every parameter has a default, Kotlin
 * adds a no-arg constructor, so keys absent from the JSON keep their defaults.
 */
package com.zenrivio.oauth.cloudservice.otp

import com.google.gson.annotations.SerializedName

data class SendResponseModel (
         @SerializedName("expiry_in_mins")
         val expiryInMins :Int = 0,
         @SerializedName("transaction_key")
         val transactionKey :String = "",
         @SerializedName("verify_attempts_remaining")
         val verifyAttemptsRemaining: Int=0,
         @SerializedName("regen_after_seconds")
         val regenAfterSeconds :Int=0,
         @SerializedName("resend_after_seconds")
         val resendAfterSeconds : Int=0,
         @SerializedName("resend_remaining")
         val resendRemaining : Int=0,
)
