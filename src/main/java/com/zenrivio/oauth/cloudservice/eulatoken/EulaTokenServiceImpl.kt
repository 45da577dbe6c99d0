/*
 * Fetches a EULA token synchronously. When the device is offline it returns null without making a
 * call. Otherwise it executes the POST on the calling thread and returns the body's access token
 * on HTTP 200. Any other status is reported through ErrorActionAnalytics with the request JSON and
 * error text, and null is returned.
 */
package com.zenrivio.oauth.cloudservice.eulatoken

import android.app.Application
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import java.io.IOException
import javax.inject.Inject

class EulaTokenServiceImpl @Inject constructor(private val mApplication: Application,
                                               private val eulaTokenApi: EulaTokenApi)
    : EulaTokenService {

    @Throws(IOException::class)
    override fun getEulaTokenSync(cspClientId: String): String? {
        if (!OkhttpUtils.isNetworkConnected(mApplication)) return null

        val requestModel = EulaTokenRequestModel(cspClientId = cspClientId)
        val call = eulaTokenApi.getEulaToken(requestModel)
        // execute() blocks the caller and throws IOException on network failure, which propagates
        // out of this method.
        val response = call.execute()
        // Only exactly 200 counts as success; for example, a 201 or 204 takes the error path and
        // yields null.
        if (200 == response.code()) {
            val responseModel: EulaTokenResponseModel? = response.body()
            return responseModel?.accessToken
        } else {
            val errorBody = response.errorBody()
            val responseCode = response.code()
            val responseStr = errorBody?.string() ?: ""
            val payload = Gson().toJson(requestModel)
            ErrorActionAnalytics(
                screenName = "tokenService",
                errorCode = responseCode.toString(),
                apiUri = "/v1/eulatoken",
                requestParams = payload,
                errorMessage = responseStr
            ).publish()
            OkhttpUtils.closeErrorBody(errorBody)
        }

        return null
    }
}
