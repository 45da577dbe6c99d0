/*
 * Fetches the card list from the v2 endpoint, sending a snapshot of device and product state
 * instead of only a client id. The flow matches the v1 service: a connectivity check, an
 * asynchronous enqueue, JSON conversion of a 200 body through ResponseModelJSonConverterV2, and
 * onError plus a REST_API analytics event for everything else. The clientId argument is only
 * logged, and buildRequestModel builds the request from ExternalDataProvider on each call.
 * Listener error codes are -1 with no network, 0 on transport failure, and the HTTP status
 * otherwise.
 */
package com.android.mcafee.ngm.msging.cloudservice

import android.app.Application
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.ngm.msging.cloudservice.GetCardDetailListService.OnCardDetailListFetchedListener
import com.android.mcafee.ngm.msging.providers.ExternalDataProvider
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import java.net.HttpURLConnection
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCardDetailListServiceImplV2 @Inject constructor(
    val mApplication: Application,
    private val serviceApi: GetCardDetailListApi,
    private val mExternalDataProvider: ExternalDataProvider
) : GetCardDetailListService {
    companion object {
        private const val TAG = "GetCardDetailListServiceV2"
    }

    override fun getCardDetailList(
        clientId: String,
        listener: OnCardDetailListFetchedListener
    ) {
        // No request is built or sent when offline, so the provider is not queried at all.
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(TAG, "getCardDetailList No network")
            listener.onError(-1, "No Internet")
            return
        }
        McLog.d(TAG, "getCardDetailList called clientId:$clientId")

        // Built once per call and captured by the callback, so the analytics requestParams show
        // exactly the values that were sent.
        val requestModel = buildRequestModel()

        serviceApi.getCardDetailListV2(requestModel).enqueue(object :
            Callback<ResponseModelV2> {
            override fun onResponse(
                call: Call<ResponseModelV2>,
                response: Response<ResponseModelV2>
            ) {
                val code = response.code()
                McLog.d(TAG, "onResponse code:$code")
                // Only status 200 with a non-null body succeeds, and a 200 with a null body is
                // reported as an error with code 200.
                if (isHttpOk(code)) {
                    val data = response.body()
                    McLog.d(TAG, "onResponse body:$data")
                    if (data != null) {
                    // The typed body is turned back into a JSON string, so listeners of both
                    // service versions receive a string payload.
                    val jSonResponse: String = ResponseModelJSonConverterV2.toJSonString(responseModel = data)
                    McLog.d(TAG, "onResponse raw().body(): $jSonResponse")
                    listener.onCardDetailListFetched(jSonResponse)
                        return
                    }
                }
                // Taken before the try so the finally can close it whatever the listener or
                // reportFailure do.
                val errorBody: ResponseBody? = response.errorBody()
                try {
                    val errorMessage = response.message()
                    McLog.d(TAG, "onResponse failed msg: $errorMessage")
                    // The listener is notified before analytics, and an exception thrown by it
                    // skips reportFailure but still reaches the finally.
                    listener.onError(code, errorMessage)
                    reportFailure(code.toString(), errorMessage, Gson().toJson(requestModel), call.request().url.toString())
                } finally {
                    OkhttpUtils.closeErrorBody(errorBody)
                }
            }

            override fun onFailure(call: Call<ResponseModelV2>, t: Throwable) {
                McLog.d(TAG, "onFailure msg: $t")
                // A null throwable message is replaced by an empty string, and code 0 separates
                // transport failures from HTTP errors.
                listener.onError(0, t.message ?: "")
                reportFailure("0", t.message ?: "", Gson().toJson(requestModel), call.request().url.toString())
            }
        })
    }

    /**
     * Reads every value from the provider at call time; nothing is cached between calls. The values
     * are passed in the order of the model's fields.
     */
    private fun buildRequestModel() = RequestModelV2(
        mExternalDataProvider.getGlobalReferenceId(),
        mExternalDataProvider.getProvisionId(),
        mExternalDataProvider.getAppId(),
        mExternalDataProvider.getAffId(),
        mExternalDataProvider.getProductVersion(),
        mExternalDataProvider.getIdProtectionEnabledStatus(),
        mExternalDataProvider.getVPNEnabledStatus(),
        mExternalDataProvider.getVPNSetupStatus(),
        mExternalDataProvider.getCSPClientId(),
        "Android",
        "Mobile",
        mExternalDataProvider.getVPNPreference(),
        mExternalDataProvider.getEventCode(),
        mExternalDataProvider.getNotificationEnabled(),
        if (mExternalDataProvider.isWifiConnected()) "wifi" else "mobile",
        mExternalDataProvider.getVPNConnectedStatus(),
        mExternalDataProvider.isLocationPermissionEnabled(),
        mExternalDataProvider.isPrimaryEmailMonitoringEnabled(),
        mExternalDataProvider.isSecondaryEmailMonitoringEnabled(),
        mExternalDataProvider.isEmailVerificationRequiredAndBreachesFound(),
        mExternalDataProvider.isEmailVerificationRequiredAndNoBreachesFound(),
        mExternalDataProvider.isOnBoardingScanSkipped(),
        mExternalDataProvider.getWifiScanStatus(),
        mExternalDataProvider.getStoragePermissionStatus(),
        mExternalDataProvider.getAvScanStatus(),
        mExternalDataProvider.getAvThreatStatus(),
        mExternalDataProvider.getSafeBrowsingSetupStatus(),
        mExternalDataProvider.getProductVsStatus(),
        mExternalDataProvider.getProductWifiStatus(),
        mExternalDataProvider.getProductSafeBrowsingStatus()
    )

    /**
     * Any status other than exactly 200, including other 2xx codes, is handled as a failure.
     */
    private fun isHttpOk(httpStatusCode: Int) = HttpURLConnection.HTTP_OK == httpStatusCode
    /**
     * Logs and publishes the failure, turning a null code, URL or request text into an empty
     * string while passing a null message on unchanged.
     */
    private fun reportFailure(code: String?, message: String?, requestParam: String?, apiUrl: String?) {
        McLog.d(TAG, "postFailure code:$code, msg:$message, reqParam:$requestParam, apiUrl:$apiUrl")
        // Unlike v1, the screen name is a fixed event name rather than TAG.
        ErrorActionAnalytics(
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorMessage = message,
            errorCode = code ?: "",
            screenName = "dashboard_loaded",
            apiUri = apiUrl ?: "",
            requestParams = requestParam ?: ""
        ).publish()
    }

}
