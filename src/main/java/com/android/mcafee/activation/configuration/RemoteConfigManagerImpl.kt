/*
 * Fetches remote configuration with Retrofit and sends the results out over the command bus.
 * syncRemoteConfig checks connectivity, builds the query map and enqueues the call. The callback
 * stores the VPN carrier and product ids, persists the whole response as JSON through
 * ExternalDataProvider and publishes A/B test analytics. Finally, it publishes
 * SyncRemoteConfigSuccess with the event action map URL. HTTP errors, empty bodies and transport
 * failures all go through reportFailure, while the no-network case publishes its failure directly.
 */
package com.android.mcafee.activation.configuration

import android.app.Application
import com.android.mcafee.activation.configuration.cloudservice.RemoteConfigApi
import com.android.mcafee.activation.configuration.cloudservice.RemoteConfigResponse
import com.android.mcafee.activation.configuration.cloudservice.Settings
import com.android.mcafee.activation.configuration.event.SyncRemoteConfigApiSuccess
import com.android.mcafee.activation.configuration.event.SyncRemoteConfigFailed
import com.android.mcafee.activation.configuration.event.SyncRemoteConfigSuccess
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RemoteConfigManagerImpl @Inject constructor(
    private val application: Application,
    private val externalDataProvider: ExternalDataProvider,
    private val remoteConfigApi: RemoteConfigApi,
    ) : RemoteConfigManager {

    companion object {
        const val TAG = "RemoteConfigManagerImpl"
    }

    /**
     * Serializes the response with Gson, stores it, and sends A/B analytics only when settings are
     * present. It returns false only if one of these steps throws, and the caller uses that result
     * to decide whether to publish SyncRemoteConfigSuccess.
     */
    private fun persistRemoteConfigResponse(remoteConfigResponse: RemoteConfigResponse?) : Boolean {
        McLog.d(TAG, "persistRemoteConfigResponse  : $remoteConfigResponse")
        try {

            var productAbTestEnabled = "false"
            val settings = remoteConfigResponse?.configInfo?.settings
            settings?.let { productAbTestEnabled = it.productAbTestEnabled ?: "false" }
            val jsonString = Gson().toJson(remoteConfigResponse)
            externalDataProvider.persistRemoteConfigResponse(jsonString)
           if(settings!= null)
           {
               sendAbTestAnalytics(settings)
           }
            // Reaching this point means the response was persisted.
            return true
        } catch (e: Exception) {
            McLog.e(TAG, "persistRemoteConfigResponse Exception : ${e.message}")
        }
        return false
    }

    /**
     * Publishes SyncRemoteConfigFailed for subscribers and, separately, an ErrorActionAnalytics
     * record tagged REST_API. That record carries the code, the request URL, the serialized
     * request map (or "" if null) and the message.
     */
    private fun reportFailure(
        code: String,
        message: String,
        affId: String,
        cspAppId: String,
        requestParam: String?,
        apiUrl: String
    ) {
        Command.publish(
            SyncRemoteConfigFailed(code, message)
        )
        val err = ErrorActionAnalytics(
            null, "",
            code, apiUrl,
            requestParam ?: "", ErrorActionAnalytics.ErrorOriginType.REST_API, message
        )
        err.publish()
    }

    /**
     * A non-empty productAbTestEnabled is parsed with toBoolean, which is true only for "true" in
     * any letter case. So "TRUE" gives "1", while "yes", "" or null give "0". The remaining
     * settings fields go into the map as they are.
     */
    private fun sendAbTestAnalytics(settings: Settings)
    {
        val abTestEnabled = if (settings.productAbTestEnabled?.isNotEmpty() == true && settings.productAbTestEnabled.toBoolean()) "1" else "0"
        val analyticsData = HashMap<String, Any>()
        analyticsData["userAttribute"] = "userAttribute"
        analyticsData["product_ab_test_enabled"] = abTestEnabled
        analyticsData["product_ab_test_name"] = settings.productAbTestName
        analyticsData["product_ab_test_source"] = settings.productAbTestSource
        analyticsData["product_ab_test_key"] = settings.productAbTestKey
        analyticsData["product_ab_test_traffictype"] = settings.productAbTestTrafficType
        analyticsData["product_ab_test_environment"] = settings.productAbTestEnvironment
        Command.publish(
            SendAnalyticsEvent(analyticsData)
        )
    }

    override fun syncRemoteConfig() {
        // Without a network no request is made: subscribers get SyncRemoteConfigFailed with code
        // "-1", and no error analytics record is sent.
        if(!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG,"syncRemoteConfig No network")
            Command.publish(
                SyncRemoteConfigFailed("-1", "No Internet")
            )
            return
        }
        // The policy, branding and product fields are always sent empty; only device type, OS and
        // locale come from ExternalDataProvider.
        val request: HashMap<String, String> = HashMap()
        request["device_type"] = externalDataProvider.getDeviceType()
        request["device_os"] = externalDataProvider.getDeviceOs()
        request["locale"] = externalDataProvider.getCulture()
        request["policy_id"] = ""
        request["policy_version"] = ""
        request["branding_id"] = ""
        request["product_def_code"] = ""

        // affId and cspAppId are captured here so both callbacks can reuse them when they report
        // failures.
        val affId = externalDataProvider.getAffId().toString() + ""
        val cspAppId = externalDataProvider.getAppID()

        val call = remoteConfigApi.syncRemoteConfig(
            affId,
            cspAppId,
            request
        )

        // onResponse runs for every HTTP reply, including 4xx and 5xx. onFailure runs when no
        // usable response is obtained, for example a dropped connection or a body that cannot be
        // converted.
        call.enqueue(object : Callback<RemoteConfigResponse> {
            override fun onResponse(
                call: Call<RemoteConfigResponse>,
                response: Response<RemoteConfigResponse>
            ) {
                McLog.d(TAG, "onResponse " + response.code())
                if (response.isSuccessful) {
                    val configRootResponse = response.body()
                    // For a 2xx reply with a body, the VPN ids are stored first and
                    // SyncRemoteConfigApiSuccess is published even if persisting fails later. A
                    // 2xx reply without a body, such as 204, is reported as "Empty response" with
                    // that code.
                    configRootResponse?.let {
                        //set sc params
                        val settings = configRootResponse.configInfo.settings
                        externalDataProvider.setVPNCarrierId(settings.scCarrierId)
                        externalDataProvider.setVPNProductId(settings.scProductId)
                        Command.publish(
                            SyncRemoteConfigApiSuccess()
                        )
                    } ?: run {
                        val code = response.code()
                        reportFailure(
                            code.toString(), "Empty response", affId, cspAppId,
                            Gson().toJson(request),
                            call.request().url.toString()
                        )
                    }
                    // Runs even when the body is null; in that case it persists the JSON "null"
                    // and returns true.
                    val isSuccess = persistRemoteConfigResponse(configRootResponse)
                    // SyncRemoteConfigSuccess needs three things: a non-null configInfo, a persist
                    // that returned true and a non-null eventActionMapUrl. A null body therefore
                    // never reaches it.
                    val configInfo = configRootResponse?.configInfo
                    configInfo?.let {
                        if (isSuccess) {
                            val settings: Settings? = it.settings
                            val eventActionMapUrl = settings?.eventActionMapUrl
                            eventActionMapUrl?.let { it1 ->
                                Command.publish(
                                    SyncRemoteConfigSuccess(it1)
                                )
                            }
                        }
                    }
                } else {
                    // For non-2xx replies, the error body text becomes the failure message, or ""
                    // when there is no error body; the body is closed after it has been reported.
                    McLog.d(TAG, "onResponse " + response.code())
                    val code = response.code()
                    val errorBody = response.errorBody()
                    val errorMessage = errorBody?.string() ?: ""
                    reportFailure(
                        code.toString(), errorMessage, affId, cspAppId,
                        Gson().toJson(request),
                        call.request().url.toString()
                    )
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }

            override fun onFailure(call: Call<RemoteConfigResponse>, t: Throwable) {
                McLog.d(TAG, "onFailure")
                // A transport failure has no HTTP status, so an empty code is reported together
                // with the throwable's message.
                val code = ""
                reportFailure(
                    code, t.message ?: "", affId, cspAppId,
                    Gson().toJson(request),
                    call.request().url.toString()
                )
            }
        })

    }
}
