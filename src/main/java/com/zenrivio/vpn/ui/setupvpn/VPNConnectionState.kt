/*
 * Declares a sealed root type for VPN connection states, so a when over it can be exhaustive.
 */
package com.zenrivio.vpn.ui.setupvpn

sealed class VPNConnectionState
