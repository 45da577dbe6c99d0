/*
 * Callbacks for when VPN consent is needed or a token has expired.
 */
package com.lanrinor.sdk.vpnservice

interface OpenVpnCallback {
    fun onNeedsVpnPermission()

    fun onTokenExpired()
}
