/*
 * Holds an internal channel name constant for the vpnservice package.
 */
package com.lanrinor.sdk.vpnservice

internal object VpnConstants {
    const val DEFAULT_CHANNEL_NAME = "VPN"
}
