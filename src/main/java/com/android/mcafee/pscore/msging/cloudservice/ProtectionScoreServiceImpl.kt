/*
 * Sends three protection-score requests to the cloud through a Retrofit API and turns each result
 * into listener callbacks. Each public method first checks connectivity, builds its request body
 * from ExternalDataProvider where it needs one, and enqueues the call so it runs asynchronously.
 * Every failure both calls listener.onError and publishes an ErrorActionAnalytics event through
 * reportFailure. The two fetch calls pass the response body on, re-serialized to JSON, while the
 * upload call counts as successful only on HTTP 204. Error codes follow one scheme: -1 means no
 * network, 0 means a transport failure, and any other value is the HTTP status.
 */
package com.android.mcafee.pscore.msging.cloudservice

import android.app.Application

import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.pscore.msging.providers.ExternalDataProvider
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** This class implement client calls for API calls. */
class ProtectionScoreServiceImpl @Inject constructor(mApplication: Application,
                                                     serviceApi: ProtectionScoreApi,
                                                     mExternalDataProvider: ExternalDataProvider):
    ProtectionScoreService {
    private val TAG = "ProtectionScoreServiceImpl"
    private val application: Application = mApplication
    private val api: ProtectionScoreApi = serviceApi
    private val externalDataProvider: ExternalDataProvider = mExternalDataProvider

    companion object {
        /**
         * Shared by all instances and sent unchanged in every recommendation request as the list
         * of feature types to ask about.
         */
        private val featureTypes: ArrayList<String> = arrayListOf(
            "PHONE_MONITORING",
            "PROTECT_DEVICE",
            "BREACH_REMEDIATION",
            "EMAIL_MONITORING")
    }

    /**
     * Uses the fixed values 1 and 20 with the device id from externalDataProvider, so the request
     * is rebuilt on each call but only the device id can vary.
     */
    private fun buildRecommendationRequest(): RecommendationRequestModel {
        return RecommendationRequestModel(
            1,
            20,
            RecommendationRequestContext(
                DeviceContext(
                    externalDataProvider.deviceId
                ),
                featureTypes
            )
        )
    }

    private fun buildUserActionRequest(): UserActionRequestModel {
        // The timestamp is taken when the request is built, so it marks upload time, not the time
        // of any recorded action.
        return UserActionRequestModel(System.currentTimeMillis(),
            externalDataProvider.vPNSetupStatus,
            externalDataProvider.vPNSetupTime,
            externalDataProvider.wifiScanStatus,
            externalDataProvider.wifiScanTime,
            externalDataProvider.avScanStatus,
            externalDataProvider.avScanTime,
            externalDataProvider.safeBrowsingSetupStatus,
            externalDataProvider.safeBrowsingSetupTime,
            externalDataProvider.locationPermissionStatus,
            externalDataProvider.locationPermissionTime)
    }

    /**
     * Only exactly 200 counts, so other 2xx codes such as 201 take the error branch in the fetch
     * callbacks.
     */
    private fun isSuccessCode(httpStatusCode: Int): Boolean {
        return 200 == httpStatusCode
    }

    private fun isNoContentCode(httpStatusCode: Int): Boolean {
        return 204 == httpStatusCode
    }

    /**
     * Logs the failure and then publishes one analytics event per failure. A null requestParam is
     * sent as an empty string.
     */
    private fun reportFailure(code: String, message: String, requestParam: String?, apiUrl: String){
        McLog.d(TAG, "postFailure code:$code, msg:$message, reqParam:$requestParam, apiUrl:$apiUrl")
        ErrorActionAnalytics(screenName = "ProtectionScore",
            errorCode = code,
            apiUri = apiUrl,
            requestParams = (requestParam?: ""),
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorMessage = message).publish()
    }

    override fun getPScore(clientId: String,
                           listener: ProtectionScoreService.OnPScoreFetchedListener) {
        // Without a network the listener gets onError(-1, "No Internet") right away, no request is
        // sent and no analytics event is published.
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getPScore No network")
                listener.onError(-1, "No Internet")
            return
        }
        McLog.d(TAG, "fromCloud: getPScore called clientId:$clientId")

        // clientId is not passed to this API call; it appears only in logs and in failure reports.
        api.getProtectionScore()
            .enqueue(object : Callback<ScoreResponseModel?> {
                override fun onFailure(call: Call<ScoreResponseModel?>, t: Throwable) {
                    McLog.d(TAG, "fromCloud: getPScore onFailure failed msg: $t")
                    // Transport failures use code 0, and a missing exception message becomes an
                    // empty string.
                    listener.onError(0, t.message ?: "")
                    reportFailure(code = "0", message = t.message ?: "",
                        requestParam = Gson().toJson(clientId),
                        apiUrl = call.request().url.toString())
                }

                override fun onResponse(call: Call<ScoreResponseModel?>,
                                        response: Response<ScoreResponseModel?>) {
                    McLog.d(TAG, "fromCloud: getPScore onResponse code: ${response.code()}" +
                            ", resp:$response")
                    // A 200 response with a null body also takes the error branch, reporting code
                    // "200" with the HTTP message.
                    if (isSuccessCode(response.code()) && response.body() != null) {
                        // The parsed model is turned back into a JSON string, so listeners receive
                        // text, not the model object.
                        val jsonBody = response.body()!!.toJSonString()
                        McLog.d(TAG, "fromCloud: getPScore onResponse raw().body(): $jsonBody")
                        listener.onPScoreFetched(jsonBody)
                    } else {
                        McLog.d(TAG, "fromCloud: getPScore onResponse failed msg: ${response.message()}")
                        listener.onError(response.code(), response.message())
                        reportFailure(code = response.code().toString(),
                            message = response.message(),
                            requestParam = Gson().toJson(clientId),
                            apiUrl = call.request().url.toString())
                        // Runs after the listener and analytics calls, so those callbacks run
                        // before the error body is closed.
                        OkhttpUtils.closeErrorBody(response.errorBody())
                    }
                }
            })
    }

    override fun getRecommendation(clientId: String,
                                   listener: ProtectionScoreService.OnPScoreFetchedListener) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "getRecommendation No network")
                listener.onError(-1, "No Internet")
            return
        }
        McLog.d(TAG, "fromCloud: getRecommendation called clientId:$clientId")
        // Built once and reused in the failure reports, so the reported parameters match the body
        // that was sent.
        val request = buildRecommendationRequest()
        api.getRecommendations(request)
            .enqueue(object : Callback<RecommendationResponseModel?> {
                override fun onFailure(call: Call<RecommendationResponseModel?>, t: Throwable) {
                    McLog.d(TAG, "fromCloud: getRecommendation onFailure failed msg: $t" )
                    listener.onError(0, t.message ?: "")
                    reportFailure(code = "0", message = t.message ?: "",
                        requestParam = Gson().toJson(request),
                        apiUrl = call.request().url.toString())
                }

                override fun onResponse(call: Call<RecommendationResponseModel?>,
                                        response: Response<RecommendationResponseModel?>) {
                    McLog.d(TAG, "fromCloud: getRecommendation onResponse code: ${response.code()}" +
                            ", resp:$response")
                    if (isSuccessCode(response.code()) && response.body() != null) {
                        val jsonBody = response.body()!!.toJSonString()
                        McLog.d(TAG, "fromCloud: getRecommendation onResponse raw().body(): $jsonBody")
                        // Recommendations go through the same onPScoreFetched callback as the
                        // score, so a listener cannot tell the two apart by callback alone.
                        listener.onPScoreFetched(jsonBody)
                    } else {
                        McLog.d(TAG, "fromCloud: getRecommendation onResponse failed " +
                                "msg: ${response.message()}")
                        listener.onError(response.code(), response.message())
                        reportFailure(code = response.code().toString(),
                            message = response.message(),
                            requestParam = Gson().toJson(request),
                            apiUrl = call.request().url.toString())
                        OkhttpUtils.closeErrorBody(response.errorBody())
                    }
                }
            })
    }

    override fun uploadUserActions(clientId: String,
                                   listener: ProtectionScoreService.OnDataUploadedListener) {
        if (!OkhttpUtils.isNetworkConnected(application)) {
            McLog.d(TAG, "uploadUserActions No network")
            listener.onError(-1, "No Internet")
            return
        }
        McLog.d(TAG, "toCloud: postUserAction called clientId:$clientId")
        // Captured once so that the analytics payload on failure is the exact body that was
        // uploaded.
        val data = buildUserActionRequest()
        api.uploadUserActions(clientId, data)
            .enqueue(object : Callback<Unit> {
            override fun onFailure(call: Call<Unit>, t: Throwable) {
                McLog.d(TAG, "toCloud: postUserAction onFailure failed msg: $t")
                listener.onError(0, t.message ?: "")
                reportFailure(code = "0", message = t.message ?: "",
                    requestParam = Gson().toJson(data),
                    apiUrl = call.request().url.toString())
            }

            override fun onResponse(call: Call<Unit>,
                                    response: Response<Unit>) {
                McLog.d(TAG, "toCloud: postUserAction onResponse code: ${response.code()}" +
                        ", resp:$response")
                // Closing happens for any 2xx before the listener runs. Exceptions from close are
                // swallowed, so they never block the callbacks below.
                if (response.isSuccessful) {
                    try {
                        // Close the raw response to release its resources
                        response.raw().close()
                    } catch (e: Exception) {
                    }
                }

                // Only 204 is success here: a 200 is closed above and then still reported through
                // onError with code 200.
                if (isNoContentCode(response.code())) {
                    listener.onSuccess()
                } else {
                    listener.onError(response.code(), response.message())
                    reportFailure(code = response.code().toString(),
                        message = response.message(),
                        requestParam = Gson().toJson(data),
                        apiUrl = call.request().url.toString())
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }
        })
    }
}
