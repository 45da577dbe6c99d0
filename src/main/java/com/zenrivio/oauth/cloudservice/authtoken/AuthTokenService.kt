/*
 * Callback contract for exchanging an authentication code for tokens; results arrive through the
 * listener instead of a return value.
 */
package com.zenrivio.oauth.cloudservice.authtoken

interface AuthTokenService {

    fun getAuthToken(authCode: String,
                     locale: String,
                     cspClientId : String,
                     listener: OnAuthTokenFetchListener
    )

    interface OnAuthTokenFetchListener{
        fun onAuthTokenFetched(token: String, refereshToken: String, idToken: String)
        fun onError(code : String, message: String)
    }
}
