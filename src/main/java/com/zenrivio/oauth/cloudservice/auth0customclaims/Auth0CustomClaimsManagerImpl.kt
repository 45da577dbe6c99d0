/*
 * Requests custom claims from the configured base URL. The async path reports its outcome as
 * success or failure events on the Command bus, and the sync path returns the body text. Both
 * entry points check connectivity first and build the request from the provision id and CSP client
 * id held in AppStateManager. Each request goes through a Retrofit client that is rebuilt on every
 * call. Any body received is parsed by processResponseJson, which writes fields back into that
 * same AppStateManager and publishes an analytics event for the user reference id.
 */
package com.zenrivio.oauth.cloudservice.auth0customclaims

import android.app.Application

import com.android.mcafee.eventsbus.Command
import com.android.mcafee.network.okhttp.OkHttpConnections
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.storage.AppStateManager
import com.google.gson.GsonBuilder
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.cloudservice.auth0customclaims.event.EventCustomClaimsFailure
import com.zenrivio.oauth.cloudservice.auth0customclaims.event.EventCustomClaimsSuccess
import com.zenrivio.oauth.providers.OauthConfigProvider

import java.util.HashMap

import okhttp3.OkHttpClient
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Chooses the child or parent claims endpoint from AppStateManager.isChildFlow and stores any user
 * reference id and grid from the reply.
 */
class Auth0CustomClaimsManagerImpl(private val mApplication: Application,
                                   private val mOkHttpClient: OkHttpClient,
                                   private val mStateManager: AppStateManager,
                                   private val mConfigProvider: OauthConfigProvider,
                                   private val mOkHttpConnections: OkHttpConnections) : Auth0CustomClaimsManager {

    companion object {
        private val logTag = Auth0CustomClaimsManagerImpl::class.java.simpleName
    }

    /**
     * Each key is stored only when present, so a reply without "grid" leaves the previously stored
     * grid untouched. Malformed JSON is only logged, so handleResponse still publishes a success
     * event afterwards.
     */
    private fun processResponseJson(data: String) {
        try{
            val jsonObject = JSONObject(data);
            if (jsonObject.has("usrrefid")) {
                val userRefId = jsonObject.getString("usrrefid");
                McLog.d(logTag, "userRefId = $userRefId")
                mStateManager.userRefId = userRefId;
                trackUserRefId(userRefId);
            }
            if(jsonObject.has("grid")) {
                val gridString = jsonObject.getString("grid");
                McLog.d(logTag, "grid = $gridString")
                mStateManager.grid = gridString;
            }
        }catch (e: JSONException){
            McLog.e(logTag, "Exception = $e")
        }
    }

    private fun requestCustomChildClaims(model: CustomChildClaimsRequestModel) {
        // Callbacks are delivered on the callbackExecutor set in getRetrofit. Both endpoints share
        // the same failure and response handling.
        getCustomClaimsApi().generateCustomChildClaims(model).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) { handleFailure(t) }
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) { handleResponse(response)}
        })
    }

    private fun requestCustomClaims(model: CustomClaimsRequestModel) {
        getCustomClaimsApi().generateCustomClaims(model).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) { handleFailure(t) }
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) { handleResponse(response) }
        })
    }

    /**
     * A new Retrofit and proxy are built on every call, so the base URL is read from the config
     * provider again for each request.
     */
    private fun getCustomClaimsApi(): Auth0CustomClaimsApi {
        return getRetrofit().create(Auth0CustomClaimsApi::class.java)
    }

    /**
     * Transport failures such as timeouts or DNS errors land here with the fixed code "Failed"
     * instead of an HTTP status.
     */
    private fun handleFailure(t: Throwable) {
        McLog.d(logTag, "${t.message}")
        Command.publish(EventCustomClaimsFailure("Failed", "${t.message}-Custom Claims."))
    }

    private fun handleResponse(response: Response<ResponseBody>) {
        McLog.d(logTag, "code = ${response.code()}")
        McLog.d(logTag, "body = ${response.body()}")
        // Any 2xx counts as success. For example, a 204 reply carries no body in Retrofit, reaches
        // the null branch and publishes a failure with code "204".
        if (response.isSuccessful || 200 == response.code()) {
            val responseBody = response.body();
            // string() reads the whole body and closes it, so the body can be consumed only once;
            // the log above prints the body object, not its text.
            val data: String? = responseBody?.string()
            McLog.d(logTag, "body string = $data")
            if (data != null) {
                processResponseJson(data)
                Command.publish(EventCustomClaimsSuccess(data));
            } else {
                Command.publish(EventCustomClaimsFailure(response.code().toString(), "Custom Claims. Response Body is null"))
            }
        } else {
            Command.publish(EventCustomClaimsFailure(response.code().toString(), "Custom Claims. unsuccessful response "));
            // The error body is closed explicitly to release the connection, since nothing else
            // reads it on this path.
            OkhttpUtils.closeErrorBody(response.errorBody());
        }
    }

    /**
     * The fixed "userAttribute" entry is sent alongside the id in the same analytics map.
     */
    private fun trackUserRefId(userRefId: String) {
        var analyticsData = HashMap<String, Any>()
        analyticsData["userAttribute"] = "userAttribute"
        analyticsData["user_ref_id"] = userRefId
        Command.publish(SendAnalyticsEvent(analyticsData))
    }

    override fun generateCustomClaims() {
        // Without a network, no request is made and the failure event carries code "-1".
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(logTag, "getCardDetailList No network");
            Command.publish(EventCustomClaimsFailure("-1", "Custom Claims. No Internet"));
            return
        }
        // Both models take provisionId then cspClientId. The child body sends them as subRefId and
        // deviceId, and the parent body as provision_id and device_id.
        if(mStateManager.isChildFlow) { // if it is child flow
            val customChildClaimsRequestModel = CustomChildClaimsRequestModel(mStateManager.provisionId, mStateManager.cspClientId);
            requestCustomChildClaims(customChildClaimsRequestModel);
        }else { // if it is parent flow
            val customClaimsRequestModel = CustomClaimsRequestModel(mStateManager.provisionId, mStateManager.cspClientId);
            requestCustomClaims(customClaimsRequestModel);
        }
    }

    /**
     * Publishes no events, unlike generateCustomClaims. It returns null when there is no network,
     * on a non-2xx reply or on any exception. On success it returns the body text after its fields
     * are stored, or null if the body is absent.
     */
    override fun generateCustomClaimsSync(): String? {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(logTag, "generateCustomClaimsSync No network");
            return  null
        }
        if(mStateManager.isChildFlow) { // if it is child flow
            val customChildClaimsRequestModel = CustomChildClaimsRequestModel(mStateManager.provisionId, mStateManager.cspClientId);
            try {
                // execute() blocks the calling thread. On Android's main thread the network I/O
                // throws, and the catch below turns that into a null result.
                val response = getCustomClaimsApi().generateCustomChildClaims(customChildClaimsRequestModel).execute()
                if (response.isSuccessful) {
                    val data: String? = response.body()?.string()
                    if(data != null) {
                        processResponseJson(data)
                    }
                    return data;
                } else {
                    OkhttpUtils.closeErrorBody(response.errorBody());
                }
            } catch (e: Exception) {
                McLog.e(logTag, "generateCustomChildClaims() exception : ${e.localizedMessage}")
            }
        }else { // if it is parent flow
            val customClaimsRequestModel = CustomClaimsRequestModel(mStateManager.provisionId, mStateManager.cspClientId);
            try {
                val response = getCustomClaimsApi().generateCustomClaims(customClaimsRequestModel).execute()
                if (response.isSuccessful) {
                    val data: String? = response.body()?.string()
                    if(data != null) {
                        processResponseJson(data)
                    }
                    return data;
                }  else {
                    OkhttpUtils.closeErrorBody(response.errorBody());
                }
            } catch (e: Exception) {
                McLog.e(logTag, "generateCustomClaims() exception : ${e.localizedMessage}")
            }
        }
        return  null
    }

    /**
     * The callback executor decides which thread runs the enqueue callbacks; it does not affect
     * execute(), which returns on the caller's thread.
     */
    fun getRetrofit(): Retrofit {
        return Retrofit.Builder()
                .baseUrl(mConfigProvider.getEinsteinURL())
                .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
                .client(mOkHttpClient)
                .callbackExecutor(mOkHttpConnections.callbackExecutor).build()
    }

}
