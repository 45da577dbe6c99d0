/*
 * Builds the AuthTokenProvider that matches a provider type, creating a new instance on every
 * call; only the CSP path uses the config and the request.
 */
package com.zenrivio.ispsdk.common.model

import android.content.Context
import com.zenrivio.ispsdk.config.Config
import com.zenrivio.ispsdk.csp.token.CSPManager
import com.zenrivio.ispsdk.model.Request

class AuthTokenProviderFactory(val config: Config, val context: Context) {

    private fun createCspAccessTokenProvider(request: Request) : CSPAccessTokenProvider {
        val cspManager = CSPManager(config, context)
        return CSPAccessTokenProvider(cspManager, request)
    }

    /**
     * NONE and CSP_AUTH_TOKEN both fall through to the else branch and get a CSP provider; the
     * request is ignored for the two OTP types.
     */
    fun getAuthTokenProvider(providerType: AuthTokenProviderType, request: Request) : AuthTokenProvider {
        return when(providerType){
            AuthTokenProviderType.CSP_OTP_VERIFIED_TOKEN -> OTPAccessTokenProvider(context)
            AuthTokenProviderType.AUTH0_OTP_VERIFIED_TOKEN-> Auth0AccessTokenProvider(context)
            else -> createCspAccessTokenProvider(request)
        }
    }
}
