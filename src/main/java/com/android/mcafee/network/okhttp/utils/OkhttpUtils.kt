/*
 * Networking helpers: one closes an error response body and discards any exception from closing,
 * the other reports whether any network known to the connectivity service advertises internet
 * capability.
 */
package com.android.mcafee.network.okhttp.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.zenrivio.android.debug.McLog

import okhttp3.ResponseBody

object OkhttpUtils {

    const val NO_NETWORK = "No Internet"

    @Suppress("TooGenericExceptionCaught")
    fun closeErrorBody(errorBody: ResponseBody?) {
        try {
            // A null body is skipped, and a failure while closing is swallowed so callers never
            // have to handle it.
            errorBody?.close()
        } catch (e: Exception) {
        }
    }

    fun isNetworkConnected(context: Context): Boolean {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var result = false
        val networkInfo = connMgr.allNetworks
        if (networkInfo.isNotEmpty()) {
            // The result becomes true once any network has NET_CAPABILITY_INTERNET. A
            // SecurityException for one network is logged and the loop moves on to the rest, and
            // an empty network list leaves false.
            for (infoItem in networkInfo) {
                try {
                    val network = connMgr.getNetworkCapabilities(infoItem)
                    if (network != null) {
                        if (network.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                            result = true
                        }
                    }
                } catch (exception: SecurityException) {
                    McLog.e("OkhttpUtils", "Got security exception:$exception")
                }
            }
        }
        return result
    }
}
