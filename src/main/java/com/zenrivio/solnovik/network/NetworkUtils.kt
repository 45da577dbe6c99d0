package com.zenrivio.solnovik.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Connectivity checks of the analytics SDK.
 */
object NetworkUtils {

    /**
     * True when the active network can reach the internet.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Same as [isNetworkConnected].
     */
    fun checkConnection(context: Context): Boolean = isNetworkConnected(context)
}
