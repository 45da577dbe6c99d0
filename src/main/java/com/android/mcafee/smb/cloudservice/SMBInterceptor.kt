package com.android.mcafee.smb.cloudservice

import android.os.Build
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Network interceptor of the SMB calls: names the agent, its OS and the OS version in the request
 * headers, as EinsteinInterceptor does for the other Einstein calls.
 */
class SMBInterceptor : Interceptor {
    private val HEADER_AGENT_KEY = "x-mcafee-agent"
    private val HEADER_OS_KEY = "x-mcafee-agent-os"
    private val HEADER_OS_VER_KEY = "X-McAfee-Agent-OS-Version"
    private val AGENT_ID = "M1A"
    private val AGENT_OS = "Android"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
            .header(HEADER_AGENT_KEY, AGENT_ID)
            .header(HEADER_OS_KEY, AGENT_OS)
            .header(HEADER_OS_VER_KEY, Build.VERSION.RELEASE ?: "")
        return chain.proceed(requestBuilder.build())
    }
}
