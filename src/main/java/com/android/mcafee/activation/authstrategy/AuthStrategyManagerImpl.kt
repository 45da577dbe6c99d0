/*
 * Sends auth-strategy lookups to a cloud endpoint and reports every outcome as an event on the
 * command bus, never as a return value. Each public entry point builds a RequestModel of handle,
 * handle type and flow, then hands it to sendAuthStrategyRequest. That method checks connectivity,
 * builds a fresh Retrofit client and enqueues the POST with the one shared callback. The callback
 * runs on the connections' callback executor and turns a success, an HTTP error or a transport
 * failure into an event, so callers must subscribe to those events to get results.
 */
package com.android.mcafee.activation.authstrategy

import android.app.Application
import com.android.mcafee.activation.authstrategy.cloudservice.AuthStrategyApi
import com.android.mcafee.activation.authstrategy.cloudservice.AuthStrategyManager
import com.android.mcafee.activation.authstrategy.cloudservice.RequestModel
import com.android.mcafee.activation.authstrategy.event.EventAuthStrategyFailure
import com.android.mcafee.activation.authstrategy.event.EventAuthStrategySuccess
import com.android.mcafee.activation.providers.ConfigProvider
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.auth0.AuthOManager
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val TAG = "AuthStrategyMgr"

class AuthStrategyManagerImpl(
    private val mApplication: Application,
    private val mOkHttpConnections: OkHttpConnections,
    val okHttpClient: OkHttpClient,
    val configProvider: ConfigProvider,
    val authOManager: AuthOManager,
    val mAppStateManager: AppStateManager,
) : AuthStrategyManager {

    /**
     * When offline, a failure with httpCode "-1" is published and the method returns before any
     * Retrofit object is built, so nothing is enqueued.
     */
    private fun sendAuthStrategyRequest(requestModel: RequestModel) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(TAG, "getAuthStrategy No network")
            Command.publish(
                EventAuthStrategyFailure(
                    httpCode = "-1",
                    message = "No Internet"
                )
            )
            return
        }

        // The agent header tells child flows apart from regular ones
        createAuthStrategyApi().getAuthStrategy(
            if (mAppStateManager.isChildFlow) "m1ac" else "M1A",
            requestModel
        )
            .enqueue(callback)
    }

    /**
     * For example, an account value is sent as handle=value, handle_type="email",
     * flow="lock_email".
     */
    override fun getAuthStrategyFromAccountId(value: String) {
        sendAuthStrategyRequest(RequestModel(value, "email", "lock_email"))
    }

    /**
     * Credentials are cleared before the request is built, and the request carries only flow
     * "create_account" with no handle.
     */
    private fun clearCredentialsAndCreateAccount() {
        authOManager.clearCredentials()
        sendAuthStrategyRequest(RequestModel(null, null, "create_account"))
    }

    override fun getAuthStrategyFromActivationCode(code: String) {
        sendAuthStrategyRequest(RequestModel(code, "activation_code", "add_device"))
    }

    /**
     * Only the exact string "create_account" takes the create path; any other value falls through
     * to the default request, and that value is not sent.
     */
    override fun getAuthStrategyForFlow(value: String) {
        if (value == "create_account") {
            clearCredentialsAndCreateAccount()
        } else {
            getAuthStrategy()
        }
    }

    /**
     * A new instance is built for every request, so the base URL is read from config each time and
     * a config change applies to the next call.
     */
    private fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(configProvider.getEinsteinUrl() ?: "")
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(mOkHttpConnections.callbackExecutor)
            .client(okHttpClient)
            .build()
    }

    private fun createAuthStrategyApi(): AuthStrategyApi {
        return createRetrofit().create(AuthStrategyApi::class.java)
    }

    /**
     * The flow is "hide_signup" only when northStarSplitTreatment equals "on" exactly, otherwise
     * null, and handle and type are always null; the default Gson used here leaves null fields out
     * of the JSON.
     */
    override fun getAuthStrategy() {
        sendAuthStrategyRequest(
            RequestModel(
                null,
                null,
                if ("on" == mAppStateManager.northStarSplitTreatment) {
                    "hide_signup"
                } else {
                    null
                }
            )
        )
    }

    override fun getAuthStrategyForAccountId(accountId: String, dataMigrationFlow: Boolean) {
        // The dataMigrationFlow argument does not reach the request, which always uses type
        // "encoded_account_id" and flow "client_upgrade".
        sendAuthStrategyRequest(RequestModel(accountId, "encoded_account_id", "client_upgrade"))
    }

    override fun getAuthStrategyFromProvisionId(provisionId: String) {
        sendAuthStrategyRequest(RequestModel(provisionId, "provision_id", "client_upgrade"))
    }

    /**
     * One instance serves every request, so listeners cannot tell which call produced a given
     * event.
     */
    val callback: Callback<ResponseBody> = object : Callback<ResponseBody> {
        // A failure with no HTTP response publishes an empty httpCode, which sets it apart from
        // the offline "-1" and from numeric HTTP codes.
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Command.publish(
                EventAuthStrategyFailure(
                    httpCode = "",
                    message = "Internet error"
                )
            )
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // string() reads the whole body, and a null body yields an empty payload rather than a
            // failure.
            if (response.isSuccessful) {
                Command.publish(
                    EventAuthStrategySuccess(if (response.body() != null) response.body()?.string() ?: "" else "")
                )
            } else {
                Command.publish(
                    EventAuthStrategyFailure(
                        httpCode = response.code().toString(),
                        message = response.message()
                    )
                )
                // The error body is closed after the failure event is built, since only the status
                // code and message are used.
                OkhttpUtils.closeErrorBody(response.errorBody())
            }
        }
    }
}
