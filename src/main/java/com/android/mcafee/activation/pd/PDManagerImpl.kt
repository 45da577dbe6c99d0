/*
 * Fetches the product definition for this app's ID through a Retrofit API and stores it as
 * features JSON. syncProductDefinition checks connectivity, publishes a progress event, then
 * enqueues the call. The asynchronous callback either passes the body to FeatureManager and
 * publishes success, or sends the failure through reportSyncError, which publishes a failure event
 * and an error analytics record.
 */
package com.android.mcafee.activation.pd

import android.app.Application
import com.android.mcafee.activation.pd.cloudservice.PDApi
import com.android.mcafee.activation.pd.cloudservice.ResponseModel
import com.android.mcafee.activation.pd.event.EventPDSyncFailed
import com.android.mcafee.activation.pd.event.EventPDSyncProgress
import com.android.mcafee.activation.pd.event.EventPDSyncSuccess
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PDManagerImpl(private val mApplication: Application,
                    private val service: PDApi,
                        private val externalDataProvider: ExternalDataProvider,
                    private val featureManager: FeatureManager): PDManager {

    companion object {
        private const val TAG = "PDManagerImpl"
    }

    /**
     * Pairs the bus failure event with a REST_API error analytics record that carries the code,
     * URL and message, and a null requestParam is sent as an empty string.
     */
    private fun reportSyncError(code: String, errorMessage: String, cspAppId: String, requestParam: String? = null, apiUrl: String){
        Command.publish(EventPDSyncFailed(code, errorMessage))
        val errorActionAnalytics = ErrorActionAnalytics(
            null, "ProductDefinition",
            code, apiUrl, requestParam ?: "", ErrorActionAnalytics.ErrorOriginType.REST_API, errorMessage)
        errorActionAnalytics.publish()
    }


    override fun syncProductDefinition() {
        // When offline this exits before any progress event and publishes failure code "-1"
        // without an analytics record.
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(TAG, "getCardDetailList No network")
            Command.publish(EventPDSyncFailed("-1", "No Internet"));
            return
        }
        Command.publish(EventPDSyncProgress());

        val appId = externalDataProvider.getAppID()
        val call: Call<ResponseModel> = service.getProductDefinition(appId)
        call.enqueue(object : Callback<ResponseModel> {
            override fun onResponse(call: Call<ResponseModel>,
                                    response: Response<ResponseModel>) {

                val errorMessage: String
                if(response.isSuccessful){
                    McLog.d(TAG, "Product definition response= \n ${response.body()}")
                    // A successful status with no body, such as 204, is still reported as a
                    // failure with the message "Empty Data".
                    if(response.body() != null){
                        val pdData = response.body()
                        // The parsed model is re-serialized with Gson so that FeatureManager
                        // receives it as a JSON string.
                        featureManager.updateFeaturesDefinition(Gson().toJson(pdData))
                        Command.publish(EventPDSyncSuccess())
                        return
                    }
                    errorMessage = "Empty Data"
                } else {
                    // For error statuses the raw error body text becomes the message, or an empty
                    // string when there is no error body.
                    errorMessage = response.errorBody()?.string() ?: ""
                }
                reportSyncError(response.code().toString(), errorMessage, appId, null,
                    call.request().url.toString())
            }
            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                val message = t.message ?: "Internet Failure"
                // Transport failures have no HTTP status, so the code is an empty string and the
                // message falls back to "Internet Failure".
                reportSyncError("", message, appId, null, call.request().url.toString())
            }
        })

    }



}
