/*
 * Declares the entry point for syncing the VPN bandwidth expired state.
 */
package com.zenrivio.vpn

interface VPNBandwidthExpiredManager {
    fun syncVpnBandwidthExpired()
}
