/*
 * Adds a bearer Authorization header, built from the access token held by AppStateManager, and a
 * fixed agent header to each request, then passes the rebuilt request down the chain.
 */
package com.android.mcafee.activation.eula.cloudservicetrackv2.interceptor

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class EulaAccessTokenInterceptor @Inject constructor(
    private val appStateManager: AppStateManager
) :
    Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        McLog.d("OkHttp", "Authorization - Bearer ${appStateManager.accessToken}")
        McLog.d("OkHttp", "x-mcafee-agent - M1A")
        // The token is read on every call, so a refreshed token applies to the next request.
        val ongoing: Request = chain.request().newBuilder()
            .addHeader("Authorization", "Bearer ${appStateManager.accessToken}")
            .addHeader("x-mcafee-agent", "M1A")
            .build()
        return chain.proceed(ongoing)
    }

    companion object

}
