/*
 * Copies every entry of the stored CSP token map onto the request as a header, turning each value
 * into text with toString. When no map is stored, the request passes through unchanged.
 */
package com.zenrivio.oauth.interceptor

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class EulaTokenInterceptor @Inject constructor(private val appStateManager: AppStateManager) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
     val tokenMap= appStateManager.cspTokens
        return if(tokenMap==null){
            chain.proceed(chain.request())
        }else{
            val builder = chain.request().newBuilder()
            for (key in tokenMap.keys) {
                // addHeader appends, so a name the request already has gets a second value instead
                // of being replaced. A null value becomes the text "null".
                builder.addHeader(key, tokenMap.get(key).toString())
            }
            // Only the header count is logged, which keeps token values out of the log.
            McLog.d("OkHttp", "Header count ${tokenMap.size}")
            return chain.proceed(builder.build())
        }
    }
}
