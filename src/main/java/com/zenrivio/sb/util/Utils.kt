/*
 * Helpers for picking the DNS host name for a protocol and for checking whether the device is
 * online.
 */
package com.zenrivio.sb.util

import android.content.Context
import android.net.ConnectivityManager
import com.zenrivio.sb.core.ProtocolType
import com.zenrivio.sb.impl.SBConfigurationImpl

internal object Utils {

    /**
     * Uses the configured URL for IPv4 or IPv6 and falls back to the built-in host name when that
     * URL is blank. Any other protocol type yields an empty string, and so does the case where no
     * configuration instance exists yet.
     */
    fun getUrl(type: ProtocolType) = SBConfigurationImpl.instanceOnly?.run {
        when (type) {
            ProtocolType.IPV4 -> {
                ipV4DefaultUrl.ifBlank { IPV4_DEFAULT_HOSTNAME }
            }
            ProtocolType.IPV6 -> {
                ipV6DefaultUrl.ifBlank { IPV6_DEFAULT_HOSTNAME }
            }
            else -> ""
        }
    } ?: ""

    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager = context.applicationContext.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager
        // A missing active network is treated as not connected.
        return connectivityManager.activeNetworkInfo?.isConnected ?: false
    }

}
