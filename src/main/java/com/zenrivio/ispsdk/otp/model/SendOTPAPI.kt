/*
 * Sets up the OTP send call the same way as the resend API, differing only in the URL key. It uses
 * the CSP auth token and maps the reply to OTPResponse.
 */
package com.zenrivio.ispsdk.otp.model

import android.content.Context
import com.zenrivio.ispsdk.common.model.AuthTokenProviderType
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.config.URLConfig
import com.zenrivio.ispsdk.model.BaseAPI
import org.json.JSONObject

class SendOTPAPI(context: Context, config: Config) : BaseAPI<OTPResponse>(context, config) {
    override fun getUrl(): String = URLConfig.getUrl("OTP_Send")
    override fun getAuthTokenProviderType(): AuthTokenProviderType = AuthTokenProviderType.CSP_AUTH_TOKEN

    /**
     * The same string round trip as the resend parser, with no post-processing.
     */
    override fun parseJsonObject(jsonObject: JSONObject): OTPResponse {
        return gson.fromJson(jsonObject.toString(), OTPResponse::class.java)
    }
}
