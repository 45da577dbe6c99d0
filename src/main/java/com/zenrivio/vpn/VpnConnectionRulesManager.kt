/*
 * Contract for applying VPN auto-connect rules, restarting the VPN and updating filter pod
 * settings.
 */
package com.zenrivio.vpn

interface VpnConnectionRulesManager {

    fun applyAutoConnectRules(isSecureConnection: Boolean = true)

    fun reStartVPN(isUpgrade: Boolean = false)

    fun updateFilterPodSettings(key: String?, value: String?, manualFlow: Boolean)
}
