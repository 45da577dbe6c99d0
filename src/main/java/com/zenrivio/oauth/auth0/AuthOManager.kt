package com.zenrivio.oauth.auth0

import android.app.Activity
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.storage.AppStateManager
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Auth0 sign-in for the app: browser login and logout, the stored credentials (kept in
 * [AuthOStorage]) and their renewal with custom claims. Domain, client id and audience come from
 * the app config.
 */
@Singleton
class AuthOManager @Inject constructor(
    private val configManager: ConfigManager,
    private val authOStorage: AuthOStorage,
    private val userInfo: UserInfoProvider,
    appStateManager: AppStateManager
) {

    companion object {
        private const val KEY_DOMAIN = "AUTH0_DOMAIN"
        private const val KEY_CLIENT_ID = "AUTH0_CLIENT_ID"
        private const val KEY_AUDIENCE = "AUTH0_AUDIENCE"
        private const val KEY_SCHEME = "AUTH0_SCHEME"
        private const val SCOPE = "openid profile email offline_access"
        private const val PARAM_CUSTOM_CLAIMS = "custom_claims"
        private const val PARAM_UI_LOCALES = "ui_locales"
    }

    private fun account(): Auth0 =
        Auth0(configManager.getString(KEY_CLIENT_ID, ""), configManager.getString(KEY_DOMAIN, ""))

    private fun credentialsManager(): CredentialsManager =
        CredentialsManager(AuthenticationAPIClient(account()), authOStorage)

    /**
     * Opens the Auth0 universal login in the browser; [parameters] go with the authorize request.
     * The credentials are stored before the callback hears of them.
     */
    fun loginWithBrowser(
        activity: Activity,
        parameters: Map<String, String>,
        callback: Callback<Credentials, AuthenticationException>
    ) {
        val params = HashMap<String, String>(parameters)
        params[PARAM_UI_LOCALES] = userInfo.culture
        WebAuthProvider.login(account())
            .withScheme(configManager.getString(KEY_SCHEME, "https"))
            .withAudience(configManager.getString(KEY_AUDIENCE, ""))
            .withScope(SCOPE)
            .withParameters(params)
            .start(activity, object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) {
                    credentialsManager().saveCredentials(result)
                    callback.onSuccess(result)
                }

                override fun onFailure(error: AuthenticationException) {
                    callback.onFailure(error)
                }
            })
    }

    /**
     * Ends the Auth0 browser session; the stored credentials are cleared on success.
     */
    fun logout(activity: Activity, callback: Callback<Void?, AuthenticationException>) {
        WebAuthProvider.logout(account())
            .withScheme(configManager.getString(KEY_SCHEME, "https"))
            .start(activity, object : Callback<Void?, AuthenticationException> {
                override fun onSuccess(result: Void?) {
                    clearCredentials()
                    callback.onSuccess(result)
                }

                override fun onFailure(error: AuthenticationException) {
                    callback.onFailure(error)
                }
            })
    }

    /**
     * The stored credentials, renewed through the refresh token when expired; throws
     * CredentialsManagerException when none are stored.
     */
    suspend fun getAccessTokenSync(): Credentials = credentialsManager().awaitCredentials()

    /**
     * Renews the stored credentials with the refresh token, sending [customClaims]; the new
     * credentials are stored before the callback hears of them. With no refresh token stored the
     * callback fails at once.
     */
    fun renewAuthToken(customClaims: String?, callback: Callback<Credentials, AuthenticationException>) {
        val refreshToken = authOStorage.retrieveString("com.auth0.refresh_token")
        if (refreshToken.isNullOrEmpty()) {
            callback.onFailure(AuthenticationException("no_refresh_token", "No refresh token stored"))
            return
        }
        val request = AuthenticationAPIClient(account()).renewAuth(refreshToken)
        if (!customClaims.isNullOrEmpty()) {
            request.addParameter(PARAM_CUSTOM_CLAIMS, customClaims)
        }
        request.start(object : Callback<Credentials, AuthenticationException> {
            override fun onSuccess(result: Credentials) {
                // Without refresh token rotation the answer holds none: the stored one stays.
                val renewed = if (result.refreshToken.isNullOrEmpty()) {
                    Credentials(result.idToken, result.accessToken, result.type, refreshToken,
                        result.expiresAt, result.scope)
                } else result
                credentialsManager().saveCredentials(renewed)
                callback.onSuccess(renewed)
            }

            override fun onFailure(error: AuthenticationException) {
                callback.onFailure(error)
            }
        })
    }

    fun clearCredentials() {
        credentialsManager().clearCredentials()
    }
}
