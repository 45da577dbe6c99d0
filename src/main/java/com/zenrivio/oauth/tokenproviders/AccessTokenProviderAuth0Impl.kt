/*
 * Supplies Auth0 access tokens to the app through the AccessTokenProvider contract. token() blocks
 * the calling thread while getAccessToken2 reads credentials from AuthOManager through a one-shot
 * flow. Credential-store errors are retried, and a failure that ends the chain while online and
 * with logout enabled publishes a LogoutEvent. The last stored token in AppStateManager is the
 * fallback whenever no fresh token is obtained. refreshToken either renews the token through
 * AuthOManager, optionally with custom claims, or defers to token().
 */
package com.zenrivio.oauth.tokenproviders

import android.app.Application

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.AppUtil
import com.android.mcafee.util.CommonPhoneUtils
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.auth0.AuthOManager
import com.zenrivio.oauth.cloudservice.auth0customclaims.Auth0CustomClaimsManager
import com.zenrivio.oauth.event.LogoutEvent
import com.zenrivio.oauth.event.LogoutTrigger

import java.util.concurrent.TimeUnit

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry

class AccessTokenProviderAuth0Impl(
    private val application: Application,
    val mAppStateManager: AppStateManager,
    val mLedgerManager: LedgerManager,
    private val customClaimsManager: Auth0CustomClaimsManager,
    private val mAuthOManager: AuthOManager,
    val settings: ProductSettings
) : AccessTokenProvider {

    /**
     * The result starts as the stored token and is replaced only by a non-empty emitted value, so
     * offline calls and failed fetches both return whatever AppStateManager last held.
     */
    private suspend fun getAccessToken2() :String{
        val commonPhoneUtils = CommonPhoneUtils()
        var accessToken = mAppStateManager.accessToken

        if (!commonPhoneUtils.isConnectedToInternet(application)) {
            McLog.d(TAG, "getAccessToken: Not internet,returning old token")
            return accessToken
        }

        // retry(3) re-collects the flow up to three more times, so getAccessTokenSync runs at most
        // four times. Each CredentialsManagerException retry first waits 2 s, adding up to 6 s
        // before giving up.
        getAccessTokenFlow()
            .retry(3) { e ->
                if (commonPhoneUtils.isConnectedToInternet(application)) {
                    if (e is CredentialsManagerException) {
                        delay(TimeUnit.SECONDS.toMillis(2))
                        McLog.d(TAG, "Credential Exception $e")
                        true // retry for Credential Manager exception
                    } else {
                        McLog.d(TAG, "Unknown Exception $e")
                        false // do not retry for other exceptions
                    }
                } else {
                    McLog.d(TAG, "Internet Failure")
                    false // do not retry for network failure
                }
            }
            .catch { e ->
                //Internet is checked again so that logout happens only while connected
                val isConnected = commonPhoneUtils.isConnectedToInternet(application)
                McLog.d(TAG, "In catch block internet:$isConnected")
                // catch consumes the final error, so the method still returns the stored token
                // after a logout is published. Both logout being enabled and connectivity are
                // required, so an offline failure never logs the user out.
                if (AppUtil.isLogoutEnabled(mAppStateManager, mLedgerManager) && isConnected) {
                    McLog.d(TAG, "Performing logout")
                    McLog.d("logout", "AccessTokenProviderAuth0Impl: ${e.localizedMessage} \n${e.message} \n ${e.cause}")
                    ErrorActionAnalytics(null, "auth0SdkAccessTokenService", "-2", "getCredentials", "", ErrorActionAnalytics.ErrorOriginType.SDK, e.message).publish()
                    Command.publish(LogoutEvent(application, LogoutTrigger.TOKEN))
                }
            }
            .collect { token ->
                McLog.d(TAG, "In collect block internet")
                // A null or empty token re-reads AppStateManager instead of keeping the earlier
                // local copy, picking up any value stored while the fetch ran.
                accessToken = if(token?.isNotEmpty() == true) token else mAppStateManager.accessToken
            }
        McLog.d(TAG, "AccessToken returned")
        return accessToken
    }

    /**
     * Emits exactly one value per collection; an exception from getAccessTokenSync reaches retry
     * and catch above instead of being emitted.
     */
    private fun getAccessTokenFlow(): Flow<String> = flow {
        val credential = mAuthOManager.getAccessTokenSync()
        emit(credential.accessToken)
    }

    /**
     * Returns an empty string whenever renewal fails, because every exception from
     * updateCustomClaims is dropped. Claims are sent only when ADD_CUSTOM_CLAIMS is on, and a null
     * from the generator becomes an empty string.
     */
    private fun refreshTokenAuth0(): String {
        var customClaimsString = ""
        if (settings.getBooleanProductSetting(ProductConfig.ADD_CUSTOM_CLAIMS)) {
            customClaimsString =
                customClaimsManager.generateCustomClaimsSync() ?: ""
        }

        var token = ""

        try {
            runBlocking {
                token = updateCustomClaims(customClaimsString)
            }
        } catch (e: Exception) {
        }

        return token
    }

    /**
     * Turns the renewAuthToken callback into a suspend result. A failure resumes with a plain
     * Exception that carries no detail, which the caller in refreshTokenAuth0 swallows.
     */
    private suspend fun updateCustomClaims(customClaims: String?): String {
        val credentials = suspendCoroutine { continuation ->
            runBlocking {
                mAuthOManager.renewAuthToken(
                    customClaims,
                    object : Callback<Credentials, AuthenticationException> {
                        override fun onSuccess(result: Credentials) {
                            continuation.resume(result)
                        }

                        override fun onFailure(error: AuthenticationException) {
                            continuation.resumeWithException(Exception())
                        }
                    })
            }
        }
        return credentials.accessToken
    }

    /**
     * Always true, telling callers that token refresh is handled inside this provider.
     */
    override fun isRefreshingTokenAutoManaged() = true

    /**
     * With resolveProvisionTransition true, a renewal is forced through refreshTokenAuth0.
     * Otherwise the regular token() path is used and a null result becomes an empty string.
     */
    override fun refreshToken(resolveProvisionTransition: Boolean) =
        if (resolveProvisionTransition) {
            refreshTokenAuth0()
        } else token() ?: ""

    @Synchronized
    override fun token(refreshToken: Boolean): String? {
        McLog.d(TAG, "override fun - token")
        var result: String? = null
        McLog.d(TAG, "entering " + this);
        McLog.d(TAG, "entering thread : " + Thread.currentThread().id)
        runBlocking {
            result = getAccessToken2()
        }
        McLog.d(TAG, "exiting " + this);
        McLog.d(TAG, "exiting thread : " + Thread.currentThread().id)
        println("AccessTokenAuth0" + "exiting thread : " + Thread.currentThread().id)
        return result
    }

    companion object {
        private const val TAG: String = "AccessTokenAuth0"
    }
}
