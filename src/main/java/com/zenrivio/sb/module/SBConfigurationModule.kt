/*
 * Builds an SBConfig from the "com.zenrivio.sb" user preferences node. It scans every key there,
 * keeps the six it recognises and ignores the rest. htiEnabled picks which IPv4/IPv6 hostname pair
 * goes into the config, while both pairs share the address and timeout. Each call rereads the
 * preferences.
 */
package com.zenrivio.sb.module

import com.zenrivio.android.debug.McLog
import com.zenrivio.sb.config.SBConfig

import java.util.prefs.Preferences

object SBConfigurationModule {

    /** Get IP/IPV4/IPV6 and configure SDK */
    fun getSdkConfig(htiEnabled: Boolean): SBConfig?{
        var ipV4DefaultHostName = ""
        var ipV4DefaultHostNameHti = ""
        var ipV6DefaultHostName = ""
        var ipV6DefaultHostNameHti = ""
        var defaultAddress = ""
        var connectionTimeout = DEFAULT_CONNECTION_TIMEOUT_IN_SEC

        val pref = Preferences.userRoot().node("com.zenrivio.sb")

        val keys = pref.keys()
        for (key in keys) {
            // Keys that are absent leave their "" starting value, and the timeout stays at 60
            // seconds.
            val type = pref[key,""]
            /*get ip values*/
            when (key) {
                "DEFAULT_ADDRESS" ->{
                    defaultAddress = type
                }
                "IPV4_DEFAULT_HOSTNAME" -> {
                    ipV4DefaultHostName = type
                }
                "IPV4_DEFAULT_HOSTNAME_HTI" -> {
                    ipV4DefaultHostNameHti = type
                }
                "IPV6_DEFAULT_HOSTNAME" -> {
                    ipV6DefaultHostName = type
                }
                "IPV6_DEFAULT_HOSTNAME_HTI" -> {
                    ipV6DefaultHostNameHti = type
                }
                "connection_timeout_in_seconds" ->{
                    // A non-numeric value makes toLong throw a NumberFormatException out of this
                    // method.
                    connectionTimeout = type.toLong()
                }
                else -> {
                    //Do nothing
                }
            }
        }
        var sdkConfig :SBConfig? = null
        // No stored default address yields null even when hostnames exist; e.g. htiEnabled with no
        // _HTI keys gives the address with empty hostnames.
        if(defaultAddress.isNotEmpty()){
            if(!htiEnabled) {
                /* gti enabled */
                McLog.d("SBIPConfig", "gti enabled")
                sdkConfig = SBConfig(defaultAddress,ipV4DefaultHostName,ipV6DefaultHostName)

            }else {
                /* hti enabled */
                McLog.d("SBIPConfig", "hti enabled")
                sdkConfig = SBConfig(defaultAddress,ipV4DefaultHostNameHti,ipV6DefaultHostNameHti)
            }
            sdkConfig?.connectionTimeoutInSeconds = connectionTimeout
            McLog.d("SBIPConfig", defaultAddress)
        }

        return sdkConfig
    }

    const val DEFAULT_CONNECTION_TIMEOUT_IN_SEC: Long = 60
}
