/*
 * Fetches token claims over the network and stores the provisionId and affId from the reply.
 * getClaims checks connectivity, publishes a progress event and then enqueues the Retrofit call.
 * The callback either saves both ids and publishes success, or sends each failure through
 * reportFailure, which publishes a failed event and an error analytics record. getClaims returns
 * before the request completes, so results reach callers only through the event bus.
 */
package com.android.mcafee.activation.claims

import android.app.Application
import com.android.mcafee.activation.claims.cloudservice.ClaimsApi
import com.android.mcafee.activation.claims.cloudservice.ResponseModel
import com.android.mcafee.activation.claims.event.EventClaimsSyncFailed
import com.android.mcafee.activation.claims.event.EventClaimsSyncProgress
import com.android.mcafee.activation.claims.event.EventClaimsSyncSuccess
import com.android.mcafee.activation.providers.ExternalDataProvider
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ClaimsManagerImpl(
    private val application: Application,
    private val claimsApi: ClaimsApi,
    private val externalDataProvider: ExternalDataProvider
) : ClaimsManager {

    override fun getClaims() {
        // When offline, it publishes a failure with code "-1" and returns without a progress event
        // or an analytics record.
        if (!OkhttpUtils.isNetworkConnected(application)) {
            Command.publish(EventClaimsSyncFailed("-1", "No Internet"))
            return
        }
        // Progress is published before the enqueue, so listeners see it before any success or
        // failure from the callback.
        Command.publish(EventClaimsSyncProgress())
        claimsApi.getClaims().enqueue(object : Callback<ResponseModel> {
            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                // A transport error has no HTTP code, so the code is empty and a null message
                // becomes an empty string.
                reportFailure("", t.message ?: "", null, call.request().url.toString())
            }

            override fun onResponse(call: Call<ResponseModel>, response: Response<ResponseModel>) {
                if (response.isSuccessful) {
                    val responseModel = response.body()
                    if (responseModel != null) {
                        // Both ids are stored before the success event, so listeners that read the
                        // provider see the new values.
                        externalDataProvider.setProvisionId(responseModel.provisionId)
                        externalDataProvider.setAffId(responseModel.affId)
                        Command.publish(EventClaimsSyncSuccess())
                    } else {
                        reportFailure(
                            response.code().toString(),
                            "Empty Data",
                            null,
                            call.request().url.toString()
                        )
                    }
                } else {
                    // For a non-2xx reply, the error body text becomes the message, and the body
                    // is closed afterwards.
                    reportFailure(
                        response.code().toString(),
                        response.errorBody()?.string() ?: "",
                        null,
                        call.request().url.toString()
                    )
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }

        })
    }

    private fun reportFailure(errorCode : String, errorMsg : String, requestId : String?,
                              url : String ) {
        Command.publish(EventClaimsSyncFailed(errorCode, errorMsg))
        val analytics = ErrorActionAnalytics(
            screenName = "tokenService",
            errorCode = errorCode,
            apiUri = url,
            requestParams = requestId ?: "",
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorMessage = errorMsg)
        analytics.publish()
    }
}
