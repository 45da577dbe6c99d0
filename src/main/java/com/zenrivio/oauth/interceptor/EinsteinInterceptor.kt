/*
 * Adds four headers to each request: a fixed agent id, the app's version name, the OS name Android
 * and the device's Android release.
 */
package com.zenrivio.oauth.interceptor

import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import com.zenrivio.android.debug.McLog
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class EinsteinInterceptor(private val application: Application) : Interceptor {
    private val HEADER_AGENT_KEY = "x-mcafee-agent"
    private val HEADER_AGENT_VER_KEY = "X-McAfee-Agent-Version"
    private val HEADER_OS_KEY = "x-mcafee-agent-os"
    private val HEADER_OS_VER_KEY = "X-McAfee-Agent-OS-Version"
    private val AGENT_ID = "M1A"
    private val AGENT_OS = "Android"
    private val errorResult = "0.1"

    /**
     * Reads versionName from the package manager. A missing package is logged and returns the
     * fallback 0.1. A null packageManager, PackageInfo or versionName instead gives the text
     * "null", because toString on null returns that.
     */
    fun getAppVersion(mContext: Application): String {
        try {
            val pi =
                mContext.packageManager?.getPackageInfo(mContext.packageName, 0)
            return pi?.versionName.toString()
        } catch (ex: PackageManager.NameNotFoundException) {
            McLog.w("EinsteinInterceptor", "App version fetch failed", ex)
        }
        return errorResult
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The version is looked up again on every request rather than cached. A null
        // Build.VERSION.RELEASE is sent as an empty string.
        val requestBuilder = chain.request().newBuilder()
            .addHeader(HEADER_AGENT_KEY, AGENT_ID)
            .addHeader(HEADER_AGENT_VER_KEY, getAppVersion(application))
            .addHeader(HEADER_OS_KEY, AGENT_OS)
            .addHeader(HEADER_OS_VER_KEY, Build.VERSION.RELEASE ?: "")
        return chain.proceed(requestBuilder.build())
    }
}
