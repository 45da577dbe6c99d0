/*
 * Fetches feature plan metadata asynchronously through FeatureMetaDataApi and stores it as a JSON
 * string in AppStateManager. featuresMetaData returns at once when there is no network. Otherwise
 * Retrofit enqueues the call, and one of its two callbacks later writes the stored value. A 200
 * response stores the body re-serialized by Gson. Any other code, or a transport failure, stores
 * an empty JSON object and publishes an error analytics event through reportError.
 */
package com.android.mcafee.activation.featuresmetadata

import android.app.Application
import com.android.mcafee.activation.featuresmetadata.cloudservice.FeatureMetaDataApi
import com.android.mcafee.featuresmetadata.FeaturesPlanMetadata
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.storage.AppStateManager
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeaturesMetaDataManagerImpl(
    private val application: Application,
    private val featureMetaDataApi: FeatureMetaDataApi,
    val appStateManager: AppStateManager
) : FeaturesMetaDataManager {

    /**
     * Publishes a REST API error event tagged with the onboarding screen; errCod is empty for
     * transport failures.
     */
    private fun reportError(errCod: String, errMsg: String, url: String) {
        val analytics = ErrorActionAnalytics(
            trigger = "",
            screenName = "onboarding",
            errorCode = errCod,
            errorMessage = errMsg,
            apiUri = url,
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API
        )
        analytics.publish()
    }

    /**
     * Returns before storing anything when offline, so any previously stored value stays in place.
     */
    override fun featuresMetaData() {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "featuresMetaData No network")
            return
        }
        McLog.d(TAG, "syncEntitlement started")
        val call = featureMetaDataApi.getFeaturesMetaData()
        call.enqueue(object : Callback<FeaturesPlanMetadata> {
            override fun onResponse(call: Call<FeaturesPlanMetadata>, response: Response<FeaturesPlanMetadata>) {
                val code = response.code()
                McLog.d(TAG, "featuresMetaData: onResponse: code:$code")
                // Only exactly 200 counts as success; a 201 or 204, for example, takes the error
                // branch and stores {}.
                if (HTTP_OK == code) {
                    val json = response.body()
                    // Gson serializes a null body as the text null.
                    appStateManager.featuresMetadata = Gson().toJson(json)
                    McLog.d(TAG, "featuresMetaData: onResponse: response json:$json")
                } else {
                    appStateManager.featuresMetadata = "{}"
                    // Reading the error body consumes it, and an absent body yields an empty
                    // message.
                    val errorMsg = response.errorBody()?.string().orEmpty()
                    McLog.d(TAG, "featuresMetaData: onResponse: failed code:$code error: $errorMsg")
                    reportError(code.toString(), errorMsg, call.request().url.toString())
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }

            override fun onFailure(call: Call<FeaturesPlanMetadata>, t: Throwable) {
                McLog.d(TAG, "featuresMetaData: onFailure: Throwable: $t")
                appStateManager.featuresMetadata = "{}"
                reportError("", t.message ?: "Internet Failure", call.request().url.toString())
            }
        })
    }

    companion object {
        private const val TAG = "mFeatureMetaDataApi"
        private const val HTTP_OK = 200
    }

}
