/*
 * A VPNConnectionState case carrying an error code and message.
 */
package com.zenrivio.vpn.ui.setupvpn

data class NetworkError(val code: String, val message: String) : VPNConnectionState()
