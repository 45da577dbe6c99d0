/*
 * Groups compile-time string constants in one object, so every user shares the same lowercase
 * snake_case names.
 */
package com.android.mcafee.smb.cloudservice.model

object EventDetails {

    const val SafeBrowsingName = "safe_browsing"
    const val WifiScanName = "wifi_scan"
    const val DeviceSecurityName = "device_security"
    const val VpnName = "vpn"
    const val AvName = "av"
    const val AgentPing = "agent_ping"
    const val NOTIFICATION = "notification"

}
