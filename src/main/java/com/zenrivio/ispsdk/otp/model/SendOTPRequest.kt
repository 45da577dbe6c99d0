/*
 * Builds the send-OTP request body. The caller sets the phone number, sent as msisdn. The OS type,
 * the locale and a random transaction key are filled in when the object is built.
 */
package com.zenrivio.ispsdk.otp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.model.Request
import java.util.UUID

class SendOTPRequest(config: Config) : Request(config) {
    @SerializedName("msisdn")
    @Expose
    lateinit var phoneNumber : String

    /**
     * Always sent as the constant 1.
     */
    @Expose
    private val os_type: Int

    /**
     * Sent under the capitalized key Locale, while OTPRequest sends culture.
     */
    @Expose
    @SerializedName("Locale")
    private val locale: String?

    @Expose
    var transaction_key: String = UUID.randomUUID().toString()

    init {
        os_type = 1
        locale = config.locale
    }
}
