/*
 * Obtains an access token by building a CSP auth request from the Request's config and auth
 * params, sending it through CSPManager, and wrapping the reply for the caller.
 */
package com.zenrivio.ispsdk.common.model

import com.zenrivio.android.debug.McLog
import com.zenrivio.ispsdk.csp.token.CSPAuthRequest
import com.zenrivio.ispsdk.csp.token.CSPAuthResponse
import com.zenrivio.ispsdk.csp.token.CSPManager
import com.zenrivio.ispsdk.exception.Error
import com.zenrivio.ispsdk.model.Callback
import com.zenrivio.ispsdk.model.Request

internal class CSPAccessTokenProvider(
    val cspManager: CSPManager,
    val request: Request
) : AuthTokenProvider {

    override fun getAuthToken(callback: Callback<AuthToken>) {
        val cspRequest = CSPAuthRequest(request.config)
        val authParams = request.authParams

        // With a provision ID, the request uses the provisionid grant and carries the ID as both a
        // claim and the code; without one, these fields keep their CSPAuthRequest values.
        authParams.provisionId?.let{
            cspRequest.claims.provisionId = it
            cspRequest.grantType = "provisionid"
            cspRequest.claims.scope = authParams.scope
            cspRequest.code = it
        }

        // Scope is set in every case, not only when a provision ID exists.
        cspRequest.scope = authParams.scope

        cspManager.getAccessToken(cspRequest, object : Callback<CSPAuthResponse> {

            override fun onSuccess(result: CSPAuthResponse) {
                // Only the access token is kept; the ID and refresh tokens stay null.
                callback.onSuccess(AuthToken(result.accessToken))
            }

            // The error is logged, then passed on unchanged.
            override fun onFailure(error: Error) {
                McLog.w(
                    "CSPAccessTokenProvider",
                    "Could not retrieve access token ${error.errorCode} - ${error.errorDescription }"
                )
                callback.onFailure(error)
            }
        })
    }
}
