/*
 * Plugs the token call into BaseAPI through overrides: the target URL is looked up under CSP_Auth,
 * no auth token provider is asked for, headers come from CSPSecurityHeaderProvider, and the JSON
 * reply becomes a CSPAuthResponse.
 */
package com.zenrivio.ispsdk.csp.token

import android.content.Context

import com.zenrivio.ispsdk.common.model.AuthTokenProviderType
import com.zenrivio.ispsdk.common.model.CSPSecurityHeaderProvider
import com.zenrivio.ispsdk.common.model.SecurityHeaderProvider
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.config.URLConfig
import com.zenrivio.ispsdk.model.BaseAPI

import org.json.JSONException
import org.json.JSONObject

class CSPAuthAPI(context: Context, config: Config) : BaseAPI<CSPAuthResponse>(context, config) {

    @Throws(JSONException::class)
    override fun parseJsonObject(jsonObject: JSONObject): CSPAuthResponse {
        // Goes through the JSON string so Gson applies the @SerializedName keys of
        // CSPAuthResponse.
        return gson.fromJson(jsonObject.toString(), CSPAuthResponse::class.java)
    }

    override fun getAuthTokenProviderType(): AuthTokenProviderType {
        return AuthTokenProviderType.NONE
    }

    override fun getSecurityHeaderProvider(): SecurityHeaderProvider? {
        return CSPSecurityHeaderProvider()
    }

    override fun getUrl(): String {
        return URLConfig.getUrl("CSP_Auth")
    }
}
