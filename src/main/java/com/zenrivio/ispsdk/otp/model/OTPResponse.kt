/*
 * Holds what Gson reads from an OTP send, resend or verify reply. Because the class has a no-arg
 * constructor, fields missing from the JSON keep their defaults: 0, null or empty.
 */
package com.zenrivio.ispsdk.otp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OTPResponse {
    @Expose
    @SerializedName("regen_after_seconds")
    var regenAfterSeconds = 0

    @Expose
    @SerializedName("resend_after_seconds")
    var resendAfterSeconds = 0

    @Expose
    @SerializedName("resend_remaining")
    var resendRemaining = 0

    @Expose
    @SerializedName("attempts_remaining")
    var attemptsRemaining = 0

    @Expose
    @SerializedName("expiry_in_minutes")
    var expiryInMinutes = 0

    @Expose
    @SerializedName("access_token")
    var accessToken: String? = null

    /**
     * Reads the JSON key transaction_key under a different property name, and stays empty when the
     * key is absent.
     */
    @Expose
    @SerializedName("transaction_key")
    var transactionId: String = ""
}
