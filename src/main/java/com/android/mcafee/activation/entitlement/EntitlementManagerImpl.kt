/*
 * Fetches the entitlement document through Retrofit and reports the outcome on the command bus.
 * syncEntitlement first checks connectivity and, when offline, publishes
 * EventEntitlementSyncFailed without sending any request. Otherwise it enqueues getEntitlement
 * asynchronously, so the method returns before any result arrives. On HTTP 200 or 204 the JSON is
 * handed to EntitledFeatures and EventEntitlementSyncSuccess is published. Any other code, or a
 * transport failure, is first sent to error analytics through reportError and then answered with
 * EventEntitlementSyncFailed.
 */
package com.android.mcafee.activation.entitlement

import android.app.Application
import com.android.mcafee.activation.entitlement.cloudservice.EntitlementApi
import com.android.mcafee.activation.entitlement.events.EventEntitlementSyncFailed
import com.android.mcafee.activation.entitlement.events.EventEntitlementSyncSuccess
import com.android.mcafee.entitlement.EntitledFeatures
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EntitlementManagerImpl(private val application: Application,
                             private val entitlementApi: EntitlementApi,
                             private val entitledFeatures: EntitledFeatures) : EntitlementManager {

    companion object{
        private const val TAG = "EntitlementMgr"
    }

    /**
     * Publishes a REST API error record tagged with the onboarding screen; request parameters are
     * always sent as an empty string.
     */
    private fun reportError(code: String, message:String, apiUrl: String) {
        // The first constructor parameter is left at its default value.
        ErrorActionAnalytics(
            screenName = "onboarding",
            errorCode = code, apiUri = apiUrl, requestParams = "",
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API, errorMessage = message).publish()
    }

    override fun syncEntitlement() {
        if(!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getCardDetailList No network")
            // The offline path emits only the failure event; unlike the two failure paths in the
            // callback, it reports nothing to analytics.
            Command.publish(EventEntitlementSyncFailed())
            return
        }

        McLog.d(TAG, "syncEntitlement started")

        entitlementApi.getEntitlement().enqueue(object : Callback<ResponseBody?> {

            override fun onFailure(call:Call<ResponseBody?>, t: Throwable) {
                McLog.d(TAG, "syncEntitlement: onFailure: Throwable: ${t}")
                // A transport failure has no HTTP status, so an empty code is reported together
                // with the exception message, or a fixed text when the message is null.
                val errorDesc = t.message ?: "Internet Failure"
                reportError("", errorDesc, call.request().url.toString())
                Command.publish(EventEntitlementSyncFailed())
            }

            override fun onResponse(call:Call<ResponseBody?>, response: Response<ResponseBody?>) {
                val httpResponseCode = response.code()
                McLog.d(TAG, "syncEntitlement: onResponse: code:${httpResponseCode}")
                if (200 == httpResponseCode || 204 == httpResponseCode) {
                    // A 204 carries no body, so "{}" is stored. A 200 whose body is null is stored
                    // the same way, so EntitledFeatures always receives some JSON text.
                    val json: String =
                        if (204 == httpResponseCode) {
                            "{}"
                        } else {
                            response.body()?.string() ?: "{}"
                        }

                    McLog.d(TAG, "syncEntitlement: onResponse: response json:${json}")
                    entitledFeatures.updateEntitlementJson(json)

                    Command.publish(EventEntitlementSyncSuccess())
                } else {
                    // A missing error body becomes an empty description. The status code is
                    // reported as text; for example, a 500 is reported as "500".
                    val errorDesc = response.errorBody()?.string() ?: ""
                    McLog.d(TAG, "syncEntitlement: onResponse: failed code:${httpResponseCode} error: ${errorDesc}")
                    reportError(httpResponseCode.toString(), errorDesc, call.request().url.toString())
                    Command.publish(EventEntitlementSyncFailed())
                }
            }
        })
    }
}
