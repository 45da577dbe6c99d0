/*
 * Sends the client and account identifiers to the EULA context endpoint and reports the outcome
 * through a listener. updateEulatContext checks connectivity, builds a RequestModel and enqueues
 * the call; Retrofit then runs onFailure or onResponse, and each notifies the listener once before
 * any error reporting. Failures and non-204 statuses are published as analytics errors.
 */
package com.android.mcafee.activation.eula.cloudservicecontext

import android.app.Application
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EulaContextServiceImpl @Inject constructor(
    private val mApplication: Application,
    private val service:EulaContextApi,
    private val externalDataProvider: ExternalDataProvider,
    ) : EulaContextService {

    /**
     * Publishes a REST_API error event; a null request parameter becomes an empty string.
     */
    private fun reportError(code: String, message: String, requestParam: String?, apiUrl: String) {
        ErrorActionAnalytics(
            screenName = "dws_scan_verify_email",
            errorCode = code,
            apiUri = apiUrl,
            requestParams = requestParam ?: "",
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorMessage = message
        ).publish()
    }

    override fun updateEulatContext(listener: EulaContextService.OnEulaContextUpdatedListener) {
        // Without a connection the listener gets false at once, and no request or error report is
        // made.
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            listener.onEulaContextUpdated(false)
            return
        }
        // getCSPClientId must not return null here, or the !! throws before anything is enqueued.
        val model = RequestModel(externalDataProvider.getCSPClientId()!!,externalDataProvider.getAccountId())
        service.eulaContext(model).enqueue(object : Callback<Void>{
            override fun onFailure(call: Call<Void>, t: Throwable) {
                listener.onEulaContextUpdated(false)
                // A transport failure has no HTTP status, so the error code is empty.
                reportError("",t.message?:"",Gson().toJson(model), call.request().url.toString())
            }

            override fun onResponse(
                call: Call<Void>,
                response: Response<Void>
            ) {
                val status = response.code()
                // Only 204 counts as success: a 200 gives the listener false and is reported with
                // code "200".
                val isSuccess: Boolean = HttpURLConnection.HTTP_NO_CONTENT == status
                listener.onEulaContextUpdated(isSuccess)
                if(!isSuccess){
                    reportError(status.toString(),response.errorBody()?.string()?:"",Gson().toJson(model), call.request().url.toString())
                }
                // Cleanup uses Retrofit's 2xx check instead, so that 200 closes the raw response
                // rather than the error body; closing errors are ignored.
                if (response.isSuccessful) {
                    try {
                        val rawData = response.raw()
                        rawData.close()
                    } catch (e: Exception) {}

                } else {
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }

            }})
    }

}
