/*
 * Sets up the OTP verify call like the send and resend APIs. When a reply is parsed, any access
 * token in it is saved to SecureStorage before the OTPResponse goes back to the caller.
 */
package com.zenrivio.ispsdk.otp.model

import android.content.Context
import com.zenrivio.ispsdk.common.model.AuthTokenProviderType
import com.zenrivio.ispsdk.common.storage.SecureStorage
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.config.URLConfig
import com.zenrivio.ispsdk.model.BaseAPI
import org.json.JSONObject

class VerifyOTPAPI(context: Context, config: Config) : BaseAPI<OTPResponse>(context, config) {
    override fun getUrl(): String = URLConfig.getUrl("OTP_Verify")
    override fun getAuthTokenProviderType(): AuthTokenProviderType = AuthTokenProviderType.CSP_AUTH_TOKEN

    override fun parseJsonObject(jsonObject: JSONObject): OTPResponse {
        val data  = gson.fromJson(jsonObject.toString(), OTPResponse::class.java)
        // Runs only when access_token is present; otherwise SecureStorage is never called. A new
        // SecureStorage is created from the base's context on each save.
        data.accessToken?.let { SecureStorage(context).saveToken(it) }
        return data
    }
}
