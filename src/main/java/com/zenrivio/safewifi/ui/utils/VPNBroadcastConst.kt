/*
 * Holds broadcast action names and the event-type extra key for VPN start, finished automatic
 * scans and secure Wi-Fi connections.
 */
package com.zenrivio.safewifi.ui.utils

object VPNBroadcastConst {
    const val BROADCAST_ACTION_VPN_START = "com.zenrivio.pps.vpn.start"
    const val BROADCAST_ACTION_AUTO_SCAN = "com.zenrivio.wifi.scan.done"
    const val EVENT_TYPE = "event_type"

    const val BROADCAST_ACTION_SECURE_WIFI_CONNECTED = "com.zenrivio.pps.securewificonnect"
}
