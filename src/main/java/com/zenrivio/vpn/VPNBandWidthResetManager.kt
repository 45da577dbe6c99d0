/*
 * Declares the single entry point for starting the VPN bandwidth reset check.
 */
package com.zenrivio.vpn

interface VPNBandWidthResetManager {
    fun syncVpnBandwidthReset()
}
