/*
 * Exchanges an access and refresh token pair for new ones by posting a request to the security
 * management service through Retrofit and blocking until it answers. Each call builds a new
 * Retrofit client from the configured base URL and the injected OkHttp client. A usable reply
 * fills the returned tokens and properties, and a 400 or 401 sets the expired flag. Every failed
 * response or exception publishes error analytics with the tokens masked.
 */
package com.zenrivio.oauth.cloudservice.refreshtoken

import android.app.Application
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.providers.OauthConfigProvider
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RefreshTokenServiceImpl @Inject constructor(
    private val mApplication: Application,
    private val mOkHttpConnections: OkHttpConnections,
    val okHttpClient: OkHttpClient,
    val oauthConfigProvider: OauthConfigProvider,
    ) : RefreshTokenService {

    companion object{
        private const val TAG = "RefreshTokenServiceImpl"
        private const val REFRESH_TOKEN_GRANT_TYPE = "refreshtoken"
    }
    /**
     * Copies the request for analytics with the refresh token (sent as code) and the access token
     * replaced by a length or emptiness note, so raw tokens never reach the published report;
     * grant type and the provision flag pass through unchanged.
     */
    private fun toLogSafeModel(model: RefreshTokenRequestModel): RefreshTokenRequestModel {
        return RefreshTokenRequestModel(
            grant_type = model.grant_type,
            code = if (model.code.isNotEmpty() == true) {
                "Has Code with length:" + model.code.length
            } else {
                "Code is empty"
            },
            access_token = if (model.access_token.isNotEmpty()) {
                "Has AccessToken with length:" + model.access_token.length
            } else {
                "Access Token is empty"
            },
            resolveProvisionTransition = model.resolveProvisionTransition
        )
    }

    private fun createApi(): RefreshTokenApi {
        return createRetrofit().create(RefreshTokenApi::class.java)
    }

    /**
     * Built anew on every call, so a changed security management URL from the config provider
     * takes effect on the next request.
     */
    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(oauthConfigProvider.getSecurityMgmtUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(mOkHttpConnections.callbackExecutor)
            .client(okHttpClient)
            .build()
    }

    /**
     * The endpoint path is a fixed label for the report, and a null request parameter is sent as
     * an empty string.
     */
    private fun publishErrorAnalytics(code: String, message: String, requestParam: String?) {
        ErrorActionAnalytics(
            screenName = "tokenService",
            errorCode = code,
            apiUri = "/auth/v2/token",
            requestParams = requestParam ?: "",
            errorMessage = message
        ).publish()
    }

    override fun getRefreshTokenSync(accessToken: String, refreshToken: String, resolveProvisionTransition: Boolean): RefreshTokenService.RefreshToken {

        // These are returned when offline, on exception or on an unusable reply: empty tokens, not
        // expired, no properties.
        var accessTokenToReturn = ""
        var refreshTokenToReturn = ""
        var isTokenExpired = false
        var tokenProperties: AppStateManager.TokenProperties? = null

        // Without a network connection no request is made and the defaults are returned at once.
        if (OkhttpUtils.isNetworkConnected(mApplication)) {
            val refreshTokenRequestModel = RefreshTokenRequestModel(
                grant_type = REFRESH_TOKEN_GRANT_TYPE,
                code = refreshToken,
                access_token = accessToken,
                resolveProvisionTransition = resolveProvisionTransition
            )
            val refreshTokenCall: Call<RefreshTokenResponseModel> =
                createApi().getRefreshToken(refreshTokenRequestModel)
            try {
                // Blocks the calling thread until the server replies; network and parsing errors
                // are caught below.
                val result: Response<RefreshTokenResponseModel> = refreshTokenCall.execute()
                McLog.d(TAG, "Refresh token responseCode:${result.code()}")
                if (result.isSuccessful) {
                    result.body()?.let {
                        // A successful body with either token blank counts as no result and leaves
                        // the defaults.
                        if (it.access_token.isNotBlank() && it.refresh_token.isNotBlank()) {
                            accessTokenToReturn = it.access_token
                            refreshTokenToReturn = it.refresh_token
                            // Time-to-live values are widened to Long, the account id becomes a
                            // string and device_status is not copied; received time is the local
                            // clock when the reply is read.
                            tokenProperties = AppStateManager.TokenProperties(
                                tokenReceivedTime = System.currentTimeMillis(),
                                accessTokenTtl = it.access_token_ttl.toLong(),
                                expiresIn = it.expires_in.toLong(),
                                refreshTokenTtl = it.refresh_token_ttl.toLong(),
                                tokenType = it.token_type,
                                cspClaims = AppStateManager.TokenClaims(
                                    aff_id = it.token_claims.aff_id,
                                    ebiz_acct_id = it.token_claims.ebiz_acct_id.toString(),
                                    grid = it.token_claims.grid,
                                    provision_id = it.token_claims.provision_id
                                )
                            )
                        }
                    }
                } else {
                    // Request not successful
                    val responseCode = result.code()
                    // Only 400 and 401 set the expired flag, logged as an expired refresh token;
                    // both branches publish the status code and error body.
                    if (responseCode == 400 || responseCode == 401) {
                        McLog.d(TAG, "Refresh token expired")
                        isTokenExpired = true
                        publishErrorAnalytics(
                            "${responseCode}",
                            "${result.errorBody()?.string() ?: ""}",
                            Gson().toJson(toLogSafeModel(refreshTokenRequestModel))
                        )
                    } else {
                        publishErrorAnalytics(
                            "${responseCode}",
                            "${result.errorBody()?.string() ?: ""}",
                            Gson().toJson(toLogSafeModel(refreshTokenRequestModel))
                        )
                    }
                }
            } catch (exception: Exception) {
                // An exception is reported with an empty error code, and the result keeps the
                // defaults, so callers cannot tell it apart from an offline call.
                McLog.e(TAG, "Refresh token failed with exception ", exception)
                publishErrorAnalytics(
                    "",
                    "${exception.message ?: ""}",
                    Gson().toJson(toLogSafeModel(refreshTokenRequestModel))
                )
            }
        }
        return RefreshTokenService.RefreshToken(
            accessTokenToReturn,
            refreshTokenToReturn,
            isTokenExpired,
            tokenProperties
        )
    }
}
