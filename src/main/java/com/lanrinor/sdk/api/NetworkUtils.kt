/*
 * Classifies the device's current connection as wifi, cellular or unknown, checking Wi-Fi first
 * and falling back to the active network's capabilities.
 */
package com.lanrinor.sdk.api

import android.content.Context
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.Context.WIFI_SERVICE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager

object NetworkUtils {

    private const val NETWORK_TYPE_WIFI = "wifi"
    private const val NETWORK_TYPE_CELLULAR = "cellular"
    private const val NETWORK_TYPE_UNKNOWN = "unknown"

    fun getTypeOfNetwork(context: Context) : String {
        return try {
            if (isWifiConnected(context)) NETWORK_TYPE_WIFI
            else {
                val connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return NETWORK_TYPE_UNKNOWN
                val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return NETWORK_TYPE_UNKNOWN
                // Cellular counts only when the active network also reports internet capability;
                // any other transport gives unknown.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    NETWORK_TYPE_CELLULAR
                } else {
                    NETWORK_TYPE_UNKNOWN
                }
            }
        } catch (e: Throwable) {
            NETWORK_TYPE_UNKNOWN
        }
    }

    @Suppress("DEPRECATION")
    private fun isWifiConnected(context: Context) : Boolean {
        // Wi-Fi must be both enabled and associated; networkId is -1 when no configured network is
        // connected.
        val wifiManager = context.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager?
        return wifiManager?.isWifiEnabled == true && wifiManager.connectionInfo.networkId != -1
    }
}
