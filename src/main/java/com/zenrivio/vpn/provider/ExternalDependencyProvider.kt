/*
 * Declares what the VPN code reads from the host app (ids, country, rules and feature flags), plus
 * setters for safe-browsing and plan-retry state and two decision checks.
 */
package com.zenrivio.vpn.provider

interface ExternalDependencyProvider {
    val CSPAppId: String
    val provisionId: String
    val cspClientId: String
    val affId: Int
    val countryCode: String
    val vpnConnectionRules: String
    val isVPNFeatureEnabled: Boolean
    val isVpnSetupCompleted: Boolean
    val isSBConnectedManually: Boolean
    val isVpnNotificationEnabled: Boolean
    fun filterPodSbVPNCallback(status: Boolean)
    fun filterPodSbConnectedUpdate(status: Boolean)
    fun filterPodSbManuallyUpdate(status: Boolean)
    fun reTryRequestPlanChanged(tryRequestPlanChanged: Boolean)
    fun autoConnect(): Boolean
    fun shouldSkipNotification(): Boolean
}
