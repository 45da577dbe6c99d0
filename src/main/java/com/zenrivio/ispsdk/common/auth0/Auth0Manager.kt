/*
 * Reads and saves Auth0 credentials through a SecureCredentialsManager backed by a named
 * SharedPreferences storage. The class keeps no state: each call builds a fresh Auth0 account and
 * API client from URLConfig values, and a fresh manager. getCredentials turns the stored
 * Credentials into an AuthToken for the SDK's Callback and maps manager failures to error code
 * 10005.
 */
package com.zenrivio.ispsdk.common.auth0

import android.content.Context
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import com.zenrivio.android.debug.McLog
import com.zenrivio.ispsdk.common.model.AuthToken
import com.zenrivio.ispsdk.config.URLConfig
import com.zenrivio.ispsdk.model.Callback

class Auth0Manager {

    private companion object {
        private const val AUTH0_EXTRA_INFO = "extra_info"
    }

    private fun createCredentialsManager(context: Context): SecureCredentialsManager {
        val apiClient: AuthenticationAPIClient = getAuthApiClient()

        // The secure credentials manager needs a preferences storage
        val storage = SharedPreferencesStorage(context, "com.zenrivio.ispsdk.auth0.authentication.storage")
        return SecureCredentialsManager(context, apiClient, storage)
    }

    fun getAuthApiClient(): AuthenticationAPIClient {
        // The first Auth0 argument is the client id, taken from the extra-info parameter of the
        // AUTH0_DOMAIN entry. The cast throws if that value is not a String.
        val account = Auth0(URLConfig.getAdditionalParam("AUTH0_DOMAIN", AUTH0_EXTRA_INFO) as String, URLConfig.getUrl("AUTH0_DOMAIN"))
        return AuthenticationAPIClient(account)
    }

    fun getCredentials(context: Context, callback: Callback<AuthToken>) {

        val credentialsManager = createCredentialsManager(context)
        // The result arrives through the Auth0 callback, not as a return value, so callers must
        // wait for onSuccess or onFailure.
        credentialsManager.getCredentials(object : com.auth0.android.callback.Callback<Credentials, CredentialsManagerException> {
            override fun onSuccess(credentials: Credentials) {
                val authToken = AuthToken(
                    accessToken = credentials.accessToken, idToken = credentials.idToken,
                    refreshToken = credentials.refreshToken
                )

                callback.onSuccess(authToken)
            }

            override fun onFailure(error: CredentialsManagerException) {
                McLog.d("Auth0Manager", "failed to get token ${error.message}")
                // The exception message may be null, in which case the SDK error carries no
                // description.
                callback.onFailure(com.zenrivio.ispsdk.exception.Error(10005, error.message))
            }
        })
    }

    /**
     * This uses the same storage name as getCredentials, so credentials saved here are the ones
     * read back there.
     */
    fun saveCredentials(context: Context, credentials: Credentials) {
        val credentialsManager = createCredentialsManager(context)
        credentialsManager.saveCredentials(credentials)
    }
}
