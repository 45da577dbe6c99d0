/*
 * Exchanges an authentication code for tokens through AuthTokenApi and reports the outcome to a
 * listener. It checks connectivity first, then enqueues the call, and Retrofit's callback delivers
 * success or failure. Both callback error paths go through reportError, which notifies the
 * listener and publishes an analytics event. The request model and URL recorded for analytics both
 * leave out the authentication code.
 */
package com.zenrivio.oauth.cloudservice.authtoken

import android.app.Application
import com.android.mcafee.network.okhttp.utils.OkhttpUtils
import com.google.gson.Gson
import com.zenrivio.android.analytics.utils.ErrorActionAnalytics
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AuthTokenServiceImpl @Inject constructor(
        private val mApplication: Application,
        val authTokenApi: AuthTokenApi
) : AuthTokenService {

    override fun getAuthToken(authCode: String,
                              locale: String,
                              cspClientId: String,
                              listener: AuthTokenService.OnAuthTokenFetchListener) {

        // When offline, the listener gets code "-1" right away, and no analytics event is
        // published.
        if (!OkhttpUtils.isNetworkConnected(mApplication)) {
            listener.onError("-1", "No Internet")
            return
        }

        // include_session is always "true"; enqueue runs asynchronously, so the listener hears
        // back later on Retrofit's callback executor.
        authTokenApi.getAuthToken(authCode, locale, cspClientId, "true").enqueue(object : Callback<ResponseModel> {
            override fun onFailure(call: Call<ResponseModel>, t: Throwable) {
                // Transport failure: the code is empty, and the message falls back to "Internet
                // Failure" when the throwable has none.
                reportError(listener,
                        "",
                        t.message ?: "Internet Failure",
                        Gson().toJson(GetAuthTokenRequestModel("", locale, cspClientId, "true")),
                        reportableUrl(call))}

            override fun onResponse(call: Call<ResponseModel>, response: Response<ResponseModel>) {
                var errorMsg: String = ""

                // Only 200 counts as success; another 2xx falls through with a null error body, so
                // its message ends up empty.
                if (response.code() == 200) {
                    response.body()?.run {
                        // Missing token fields become empty strings, and session is passed as the
                        // refresh token argument.
                        listener.onAuthTokenFetched(accessToken ?: "",
                                session ?: "",
                                idToken ?: "")
                        return
                    }
                    // A 200 response with a null body is reported as an error, and this preset
                    // message keeps the error body from being read.
                    errorMsg = "Empty body"
                }
                val error: ResponseBody? = response.errorBody()

                try {
                    run {
                        // A preset message wins; otherwise the error body text is read once, or is
                        // empty if there is none, and finally closes it either way.
                        errorMsg = if (errorMsg.isEmpty()) (error?.string() ?: "") else errorMsg
                        reportError(listener,
                                response.code().toString(),
                                errorMsg,
                                Gson().toJson(GetAuthTokenRequestModel("", locale, cspClientId, "true")),
                                reportableUrl(call))
                    }
                } finally {
                    OkhttpUtils.closeErrorBody(error)
                }
            }
        })
    }

    /**
     * Strips authentication_code and keeps the other parameters, e.g.
     * /v1/auth/token?authentication_code=x&locale=en becomes /v1/auth/token?locale=en.
     */
    private fun reportableUrl(call: Call<ResponseModel>): String {
        return call.request().url.newBuilder()
                .removeAllQueryParameters("authentication_code")
                .build()
                .toString()
    }

    /**
     * Notifies the listener first, then publishes a REST_API analytics error under "tokenService";
     * a null request is recorded as empty.
     */
    internal fun reportError(listener: AuthTokenService.OnAuthTokenFetchListener, code:String, error: String, request: String?, url:String) {
        listener.onError(code, error)
        ErrorActionAnalytics(null, "tokenService", code, url, request ?: "", ErrorActionAnalytics.ErrorOriginType.REST_API, error).publish()
    }

}
