package com.zenrivio.vpn.ui.setupvpn

/**
 * Single shared instance, since this state carries no data.
 */
object Connected : VPNConnectionState()
