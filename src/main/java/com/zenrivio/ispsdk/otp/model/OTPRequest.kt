/*
 * Builds the request body for verifying an OTP code. The caller sets the phone number and the
 * code. The app id and culture come from config, and scope and flow are fixed strings set at
 * construction.
 */
package com.zenrivio.ispsdk.otp.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.model.Request
import java.util.UUID

class OTPRequest(config: Config) : Request(config) {
    @SerializedName("phone_number")
    @Expose
    lateinit var phoneNumber: String
    @SerializedName("otp_code")
    @Expose
    var otp: String? = null
    @Expose
    private val app_id: String

    @Expose
    private val culture: String?

    @Expose
    private val scope: String

    @Expose
    private val flow: String

    @Expose
    var transaction_key: String = UUID.randomUUID().toString()

    init {
        app_id = config.cspAppId
        culture =config.locale
        scope ="read_mobileentitlement"
        flow ="verify_phone"
    }

}
