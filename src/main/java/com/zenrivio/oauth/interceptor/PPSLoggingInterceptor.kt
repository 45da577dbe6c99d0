/*
 * Logs, at debug level under the OkHttp tag, each request's method, URL and body, then the
 * response's status, elapsed time, headers and body. Reading the response body uses it up, so its
 * text is put back into a new body before the response is returned.
 */
package com.zenrivio.oauth.interceptor

import com.zenrivio.android.debug.McLog
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class PPSLoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var start = System.nanoTime()
        val requestLog = String.format(
            "--> Request  %s %s %n",
            request.method,
            request.url,
            chain.connection(),
            request.headers
        )
        McLog.d(TAG, requestLog)
        val buffer = Buffer()
        request.body?.writeTo(buffer)
        McLog.d(TAG, buffer.readUtf8())
        McLog.d(TAG, "--> END ${request.method}")
        val response = chain.proceed(request)
        var end = System.nanoTime()
        // Nanoseconds divided by 1e6 give milliseconds: 12,345,678 ns is logged as 12.3ms.
        var duration = (end - start) / 1e6
        val responseLog = String.format(
            "<-- %s Response for %s in %.1fms%n%s", response.code,
            response.request.url, duration, response.headers
        )
        McLog.d(TAG, responseLog)
        val mediaType: MediaType? = response.body?.contentType()
        // string() reads the whole body into memory and consumes the stream, which is why
        // wrappedBody is rebuilt from this text with the original content type.
        var content: String? = response.body?.string()
        McLog.d(TAG, content)
        McLog.d(TAG, "<-- END HTTP ")
        val wrappedBody: ResponseBody = ResponseBody.create(mediaType, content.toString())
        return response.newBuilder().body(wrappedBody).build()
    }

    companion object {
        private const val TAG = "OkHttp"
    }
}
