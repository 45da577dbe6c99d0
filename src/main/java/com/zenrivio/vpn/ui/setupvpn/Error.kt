/*
 * Failure state carrying a code and a message; data class equality compares both fields.
 */
package com.zenrivio.vpn.ui.setupvpn

data class Error(val code :String, val message: String) : VPNConnectionState()
