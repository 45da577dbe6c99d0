/*
 * Sends the token revoke request and reduces every outcome to one integer status for the listener.
 * It checks connectivity, builds a fresh Retrofit client from the configured base URL and enqueues
 * the POST asynchronously. Failed outcomes notify the listener first, then publish an analytics
 * error with the token masked.
 */
package com.zenrivio.oauth.cloudservice.logoutservice

import android.app.Application
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.oauth.providers.ExternalDataProviders
import com.zenrivio.oauth.providers.OauthConfigProvider
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LogoutServiceImpl  @Inject constructor(
    private val mApplication: Application,
    private val mOkHttpConnections: OkHttpConnections,
    val okHttpClient : OkHttpClient,
    val oauthConfigProvider: OauthConfigProvider,
    val externalDataProviders: ExternalDataProviders
) : LogoutService {

    override fun requestLogoutResponse(listener: LogoutService.LogoutRequestListener) {
        // With no connection no request is made and the listener gets -1, apart from 0 for a call
        // failure and HTTP codes for responses.
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            listener.onLogoutRequestSent(-1)
            return
        }

        // Revokes the access token currently supplied by externalDataProviders.
        val request: LogoutRequestModel =
            LogoutRequestModel("access_token",
                externalDataProviders.getAccessToken())

        // Retrofit is rebuilt on every logout, so the base URL is read from the provider each
        // time.
        val apiInstance: LogoutServiceApi = createApi()

        apiInstance.logout(request)
            .enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    listener.onLogoutRequestSent(0)
                    val errorData = Gson().toJson(describeToken(request))
                    // The error code is empty here, and a null exception message falls back to
                    // Internet Failure.
                    publishError("",t.message?:"Internet Failure",
                        errorData,
                        call.request().url.toString())
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    val responseCode= response.code()
                    // Any HTTP response, including 4xx and 5xx, passes its code straight through,
                    // e.g. 200 or 401.
                    listener.onLogoutRequestSent(responseCode)
                    if(!response.isSuccessful) {
                        val errorData = Gson().toJson(describeToken(request))
                        publishError(responseCode.toString() ,response.errorBody()?.string()?:"",
                            errorData,
                            call.request().url.toString())
                        // The error body is read into the message before it is closed.
                        OkhttpUtils.closeErrorBody(response.errorBody())
                    }
                }
            })
    }
    private fun createApi(): LogoutServiceApi =
        createRetrofit().create(LogoutServiceApi::class.java)

    /**
     * Callbacks run on the shared callback executor and requests go through the injected
     * OkHttpClient.
     */
    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(oauthConfigProvider.getSecurityMgmtUrl())
            .callbackExecutor(mOkHttpConnections.callbackExecutor)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    private fun publishError(errorCode:String,errorMsg:String,
                             requestParam:String,apiUrl:String){
        ErrorActionAnalytics(
            screenName = "settings_list",
            errorCode = errorCode,
            apiUri = apiUrl,
            requestParams = requestParam,
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorMessage = errorMsg).publish()
    }

    // Copy of the request whose token is replaced by a description of it, for error reports
    private fun describeToken(requestParam:LogoutRequestModel): LogoutRequestModel {
        // Only the token's length reaches reports, e.g. a 40-character token becomes Has Token
        // with length:40.
        val hasToken = if(requestParam.token.isNotEmpty()) "Has Token with length:${requestParam.token.length}" else "Token is empty"
        return LogoutRequestModel(requestParam.token_type, hasToken)
    }
}
