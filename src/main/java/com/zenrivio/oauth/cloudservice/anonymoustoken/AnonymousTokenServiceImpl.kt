/*
 * Obtains an anonymous client-credentials token in two ways. getAnonymousToken does no network
 * call: it serializes the request body to JSON and publishes it on the event bus inside a
 * GetCSPTokenForAnonymousApi event. getAnonymousTokenAfterCSPInit sends the same body through
 * AnonymousTokenApi asynchronously, using the given map as headers. On success the token and its
 * timing properties are saved in AppStateManager and a success event is published. Failures
 * publish AnonymousTokenFetchFailedEvent; network, HTTP and empty-body failures are also reported
 * to analytics.
 */
package com.zenrivio.oauth.cloudservice.anonymoustoken

import android.app.Application

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.cloudservice.anonymoustoken.event.AnonymousTokenFetchFailedEvent
import com.zenrivio.oauth.cloudservice.anonymoustoken.event.AnonymousTokenFetchSuccessEvent

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

public class AnonymousTokenServiceImpl(
    private val mApplication: Application,
    val service: AnonymousTokenApi,
    val appStateManager: AppStateManager
) : AnonymousTokenService {

    /**
     * Any blank, null or unparsable affiliate id becomes 0. For example, "12" gives 12, while
     * "abc" or " 12" throws and gives 0. Because the result is later turned back into a string,
     * "007" is sent as "7".
     */
    private fun parseAffId(): Int {
        try {
            return if (appStateManager.affId.isNullOrBlank())
                0
            else
                Integer.parseInt(appStateManager.affId)
        } catch (exception: Exception) {
        }
        return 0
    }

    /**
     * client_id takes cspAppId, while the claims carry cspClientId.
     */
    private fun buildRequestModel(): RequestModel {
        return RequestModel(
            appStateManager.cspAppId,
            Claims(parseAffId().toString(), appStateManager.cspClientId),
            "client_credentials"
        )
    }

    /**
     * Null request params are sent to analytics as an empty string.
     */
    private fun notifyFailure(code: String, message: String, requestParam: String?, apiUrl : String) {
        McLog.d("AnonymousTokenService", "Call failed notified code:${code}, msg:${message}")
        Command.publish(AnonymousTokenFetchFailedEvent(code, message))

        ErrorActionAnalytics(
            screenName = "onboarding",
            errorCode = code,
            apiUri = apiUrl,
            requestParams = requestParam ?: "",
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorMessage = message
        ).publish()
    }

    /* Fetching token using CSPTokenAPi and the client id and app id*/
    override fun getAnonymousToken() {
        // Offline is reported with code "-1" and only as an event, without analytics.
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d("AnonymousTokenService", "getAnonymousToken No network")
            Command.publish(AnonymousTokenFetchFailedEvent("-1", "No Internet"))
            return
        }
        val requestModel = buildRequestModel()
        val request = Gson().toJson(requestModel)
        Command.publish(
            GetCSPTokenForAnonymousApi(CSP_TOKEN_ID, request)
        )
    }


    /**
     * Offline is handled as in getAnonymousToken, before any request is built.
     */
    override fun getAnonymousTokenAfterCSPInit(data : Map<String, String>) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d("AnonymousTokenService", "getAnonymousTokenAfterCSPInit No network")
            Command.publish(AnonymousTokenFetchFailedEvent("-1", "No Internet"))
            return
        }
        val requestModel = buildRequestModel()
        McLog.d("AnonymousTokenService", "getAnonymousTokenAfterCSPInit called")
        service.getAuthToken(requestModel, data)
            .enqueue(object : Callback<ResponseModel> {
                override fun onFailure(call: Call<ResponseModel>, t: Throwable) {

                    McLog.d("AnonymousTokenService", "onFailure notified:${t}")

                    // A transport failure has no HTTP status, so the code is an empty string.
                    notifyFailure("",t.message ?: "Internet Failure", Gson().toJson(requestModel), call.request().url.toString() )
                }

                override fun onResponse(call: Call<ResponseModel>, response: Response<ResponseModel>) {
                    McLog.d("AnonymousTokenService", "onResponse notified isSuccess:${response.isSuccessful}")
                    // Both a 2xx with a null body and any non-2xx status are reported as "Empty
                    // Data", with the HTTP status as the code.
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            // Only the access token is kept; the two other token strings are
                            // blank. The issue time is the current clock in milliseconds, and the
                            // TTL and expiry values from the body are widened to Long.
                            appStateManager.setAccessToken(
                                AppStateManager.AuthTokens(
                                    body.access_token,
                                    "",
                                    "",
                                    AppStateManager.TokenProperties(
                                        System.currentTimeMillis(),
                                        body.access_token_ttl.toLong(),
                                        body.expires_in.toLong(),
                                        body.refresh_token_ttl.toLong(),
                                        body.token_type,
                                        null
                                    )
                                )
                            )

                            Command.publish(AnonymousTokenFetchSuccessEvent(response.code().toString(), response.message().toString()))
                        }
                        else {
                            notifyFailure(response.code().toString(), "Empty Data", Gson().toJson(requestModel), call.request().url.toString())
                        }
                    } else {
                        notifyFailure(response.code().toString(), "Empty Data", Gson().toJson(requestModel), call.request().url.toString())
                        // Retrofit fills errorBody only for unsuccessful responses, so this branch
                        // is the one that closes it.
                        OkhttpUtils.closeErrorBody(response.errorBody())
                    }
                }
            })
    }

    /**
     * Passed as the id entry of the GetCSPTokenForAnonymousApi event data.
     */
    companion object {
        /* local tokenId for event*/
        const val CSP_TOKEN_ID = "cspTokenAnonymous"
    }
}
