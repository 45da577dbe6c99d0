/*
 * Sets up the shared API base for the OTP resend call. The endpoint is looked up in URLConfig by
 * the OTP_Resend key, calls carry the CSP auth token, and the JSON reply becomes an OTPResponse.
 */
package com.zenrivio.ispsdk.otp.model

import android.content.Context
import com.zenrivio.ispsdk.common.model.AuthTokenProviderType
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.config.URLConfig
import com.zenrivio.ispsdk.model.BaseAPI
import org.json.JSONObject

class ResendOTPAPI(context: Context, config: Config) : BaseAPI<OTPResponse>(context, config) {
    override fun getUrl(): String = URLConfig.getUrl("OTP_Resend")
    override fun getAuthTokenProviderType(): AuthTokenProviderType = AuthTokenProviderType.CSP_AUTH_TOKEN

    /**
     * Converts the JSONObject back to text, since Gson parses from the string.
     */
    override fun parseJsonObject(jsonObject: JSONObject): OTPResponse {
        return gson.fromJson(jsonObject.toString(), OTPResponse::class.java)
    }
}
