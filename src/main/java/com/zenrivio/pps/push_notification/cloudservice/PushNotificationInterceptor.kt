package com.zenrivio.pps.push_notification.cloudservice

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.pps.push_notification.utils.Constants
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import javax.inject.Inject

/**
 * Network interceptor of the push token and device map calls: names the agent (the child agent on
 * a child's device) and its OS in the request headers.
 */
class PushNotificationInterceptor @Inject constructor(
    private val appStateManager: AppStateManager
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val agent = if (appStateManager.isChildFlow) Constants.X_MCAFEE_AGENT_CHILD else Constants.X_MCAFEE_AGENT
        val request = chain.request().newBuilder()
            .header(HEADER_AGENT_KEY, agent)
            .header(HEADER_OS_KEY, Constants.X_MCAFEE_AGENT_OS)
            .build()
        return chain.proceed(request)
    }

    private companion object {
        const val HEADER_AGENT_KEY = "x-mcafee-agent"
        const val HEADER_OS_KEY = "x-mcafee-agent-os"
    }
}
