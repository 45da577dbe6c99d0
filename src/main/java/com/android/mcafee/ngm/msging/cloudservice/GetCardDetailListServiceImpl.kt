/*
 * Posts the client id to the v1 card endpoint and hands the result to the listener as a JSON
 * string. After a connectivity check the call is enqueued, so getCardDetailList returns before
 * either listener method runs. A 200 with a body is converted to JSON through
 * ResponseModelJSonConverter and delivered. Every other outcome goes to onError and is then
 * published as a REST_API error analytics event carrying the request JSON and URL. Error codes
 * given to the listener are -1 with no network, 0 on transport failure, and the HTTP status
 * otherwise.
 */
package com.android.mcafee.ngm.msging.cloudservice

import android.app.Application
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.android.mcafee.ngm.msging.cloudservice.GetCardDetailListService.OnCardDetailListFetchedListener
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import com.zenrivio.android.debug.McLog
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCardDetailListServiceImpl @Inject constructor(
    val mApplication: Application,
    private val serviceApi: GetCardDetailListApi
) : GetCardDetailListService {
    companion object {
        private const val TAG = "GetCardDetailListService"
    }

    override fun getCardDetailList(
        clientId: String,
        listener: OnCardDetailListFetchedListener
    ) {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            McLog.d(TAG, "getCardDetailList No network")
            listener.onError(-1, "No Internet")
            return
        }
        McLog.d(TAG, "fromCloud:getCardDetailList called clientId:$clientId")
        // Built once and reused in the error paths, where Gson serializes it as
        // {"client_id":"<id>"}.
        val requestModel = RequestModel(clientId)
        serviceApi.getCardDetailList(requestModel).enqueue(object : Callback<ResponseModel> {
            override fun onResponse(
                call: Call<ResponseModel>,
                response: Response<ResponseModel>
            ) {
                McLog.d(TAG, "fromCloud:onResponse code: ${response.code()}, resp:$response")
                // A 200 with a null body falls through to the error branch and is reported with
                // code 200.
                if (isHttpOk(response.code())) {
                    val data = response.body()
                    if (data != null) {
                        val jSonResponse: String = ResponseModelJSonConverter.toJSonString(responseModel = data)
                        McLog.d(TAG, "fromCloud:onResponse raw().body(): $jSonResponse")
                        listener.onCardDetailListFetched(jSonResponse)
                        return
                    }
                }
                // The listener is told before analytics is published, and the finally closes the
                // error body even if either call throws.
                try {
                    McLog.d(TAG, "fromCloud:onResponse failed msg: ${response.message()}")
                    listener.onError(response.code(), response.message())
                    reportFailure(
                        response.code().toString(), response.message(),
                        Gson().toJson(requestModel), call.request().url.toString()
                    )
                } finally {
                    OkhttpUtils.closeErrorBody(response.errorBody())
                }
            }

            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                McLog.d(TAG, "fromCloud:onFailure failed msg: $t")
                // A null throwable message becomes an empty string, so the listener and analytics
                // both get non-null text here.
                listener.onError(0, t.message ?: "")
                reportFailure(
                    "0", t.message ?: "", Gson().toJson(requestModel),
                    call.request().url.toString()
                )
            }
        })
    }

    /**
     * Only exactly 200 counts as success, so 201, 204 or other 2xx codes take the error path.
     */
    private fun isHttpOk(httpStatusCode: Int) = HttpURLConnection.HTTP_OK == httpStatusCode
    /**
     * The request JSON goes into requestParams so the failed input can be seen in analytics.
     */
    private fun reportFailure(code: String?, message: String?, requestParam: String?, apiUrl: String?) {
        McLog.d(TAG, "postFailure code:$code, msg:$message, reqParam:$requestParam, apiUrl:$apiUrl")
        ErrorActionAnalytics(
            errorOriginType = ErrorActionAnalytics.ErrorOriginType.REST_API,
            errorMessage = message,
            errorCode = code ?: "",
            screenName = TAG,
            apiUri = apiUrl ?: "",
            requestParams = requestParam ?: ""
        ).publish()
    }
}
