/*
 * Fetches the product feature list with Retrofit and reports the result on the event bus and to an
 * optional callback. syncFeatureList publishes a -1 failure when offline; otherwise it enqueues
 * the request with the provider's culture. A successful response body is parsed twice: by Gson
 * into FeatureListApiResponse for the callback, and as a JSONObject whose features object goes to
 * FeatureManager. Transport errors, empty bodies and non-2xx statuses all go through
 * notifyFailure.
 */
package com.android.mcafee.activation.productfeature

import android.app.Application
import com.android.mcafee.activation.FeatureListCallback
import com.android.mcafee.activation.productfeature.cloudservice.FeatureListApi
import com.android.mcafee.activation.productfeature.event.EventPFSyncFailed
import com.android.mcafee.activation.productfeature.event.EventPFSyncSuccess
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.purchase.data.FeatureListApiResponse
import com.android.mcafee.util.DataChangeListenerHandler
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FeatureListManagerImpl(
    private val mApplication: Application,
    private val service: FeatureListApi,
    private val externalDataProvider: ExternalDataProvider,
    private val featureManager: FeatureManager
) : DataChangeListenerHandler(), FeatureListManager {

    companion object {
        private const val TAG = "FeatureListManagerImpl"
    }

    /**
     * Returns at once; the outcome arrives later through Retrofit's Callback, never as a return
     * value.
     */
    private fun fetchProductFeatures(culture: String, sessionId: String, callback: FeatureListCallback?) {
        service.getProductFeaturesWithSessionId(culture, sessionId).enqueue(object : Callback<ResponseBody> {

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // No HTTP status exists here, so the code is the text Failed; the message defaults
                // to Feature List.
                notifyFailure(callback, "Failed", t.message ?: "Feature List")
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {

                when {

                    response.isSuccessful -> {
                        McLog.d(TAG, "Einstein Product feature response = \n ${response.body()}")
                        // string() reads and closes the body, so it is read once and the same text
                        // feeds both parsers.
                        val jsonBody: String? = response.body()?.string()
                        if (jsonBody != null) {
                            val pfResponse: FeatureListApiResponse = Gson().fromJson(jsonBody, FeatureListApiResponse::class.java)
                            // Feature definitions are stored before the success event and callback
                            // are issued.
                            parseFeatureDefinitions(jsonBody)
                            Command.publish(EventPFSyncSuccess(response.code().toString(), response.message().toString()))
                            callback?.onSuccess(pfResponse)
                            McLog.d(
                                TAG, "response origin cache : " + (response.raw().cacheResponse != null) + ", remote : " + (response.raw().networkResponse != null)
                            )
                        } else {
                            // A 2xx reply without a body counts as a failure under its real status
                            // code.
                            notifyFailure(callback, response.code().toString(), "Feature List. unsuccessful response")
                        }
                    }
                    else -> {
                        OkhttpUtils.closeErrorBody(response.errorBody())
                        notifyFailure(callback, response.code().toString(), "Feature List. unsuccessful response")
                    }
                }

            }
        })
    }

    /**
     * Publishes EventPFSyncFailed before calling the callback, so bus listeners hear of every
     * failure even when no callback was given.
     */
    private fun notifyFailure(pfCallback: FeatureListCallback?, code: String, message: String) {
        Command.publish(EventPFSyncFailed(code, message))
        pfCallback?.onFailed(code, message)
    }

    /**
     * A missing or non-object features key throws JSONException, which is logged, skipping the
     * FeatureManager update.
     */
    private fun parseEinsteinFeatures(json: JSONObject) {
        try {
            // Parsing Einstein Features
            var featuresJson = json.getJSONObject("features").toString()
            featureManager.updateEinsteinFeatureListData(featuresJson)

        } catch (ex: JSONException) {
            McLog.e(TAG, "Error parsing einstein feature definition features")
        }
    }

    /**
     * Malformed JSON is logged and swallowed here, so the success event and callback still follow.
     */
    private fun parseFeatureDefinitions(jsonResponse: String) {
        try {
            val json = JSONObject(jsonResponse)
            parseEinsteinFeatures(json)
        } catch (ex: JSONException) {
            McLog.e(TAG, "Error parsing feature definition api")
        }
    }

    override fun syncFeatureList() {
        // No request is enqueued offline; the failure goes only to the bus, with code -1.
        if (OkhttpUtils.isNetworkConnected(mApplication).not()) {
            McLog.d(TAG, "syncFeatureList No network")
            Command.publish(EventPFSyncFailed("-1", "No Internet"))
            return
        }

        val sessionId = "1234567891234567"
        fetchProductFeatures(externalDataProvider.getCulture(), sessionId,
            object : FeatureListCallback {
                override fun onFailed(code: String, message: String) {
                    McLog.d(TAG, "code = $code message = $message")
                }

                override fun onSuccess(einsteinPFResponse: FeatureListApiResponse) {
                    McLog.d(TAG, "einsteinPFResponse = $einsteinPFResponse")
                }

            })
    }
}
