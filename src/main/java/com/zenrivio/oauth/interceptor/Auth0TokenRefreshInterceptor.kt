/*
 * Blocks the OkHttp thread while AuthOManager fetches an access token, then adds bearer
 * Authorization and cd headers to the request. If the fetch throws or returns null, the request
 * goes on without them.
 */
package com.zenrivio.oauth.interceptor

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.auth0.AuthOManager
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class Auth0TokenRefreshInterceptor @Inject constructor(private val authOManager : AuthOManager,
private val appStateManager: AppStateManager
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // runBlocking is needed because intercept is synchronous. Any exception from the fetch
        // becomes null, so a token failure does not stop the request.
        var accessToken = runBlocking {
                try {
                    authOManager.getAccessTokenSync().accessToken
                } catch (e: Exception) {
                    null
                }
        }
           return if(accessToken == null){
                chain.proceed(chain.request())
            }else{
                try {
                    val requestBuilder = chain.request().newBuilder()
                            .addHeader("Authorization", "Bearer $accessToken")
                            .addHeader("cd", appStateManager.cspClientId)
                     McLog.d("OkHttp", "Access Token len = ${accessToken.length}")
                    chain.proceed(requestBuilder.build())
                }catch (e:Exception){
                    // Interceptors declare only IOException, so any other exception from building
                    // or proceeding is wrapped in one, while an IOException is rethrown as is.
                    throw e as? IOException ?: IOException(e)
                }
            }
    }
}
