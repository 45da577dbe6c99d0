/*
 * Supplies an auth token by creating a new Auth0Manager on each call and passing the caller's
 * callback straight to its getCredentials with the stored context.
 */
package com.zenrivio.ispsdk.common.model

import android.content.Context
import com.zenrivio.ispsdk.common.auth0.Auth0Manager
import com.zenrivio.ispsdk.model.Callback

internal class Auth0AccessTokenProvider(val context: Context) : AuthTokenProvider {

    override fun getAuthToken(callback: Callback<AuthToken>) {
        val auth0Manager = Auth0Manager()
        auth0Manager.getCredentials(context, callback)
    }


}
