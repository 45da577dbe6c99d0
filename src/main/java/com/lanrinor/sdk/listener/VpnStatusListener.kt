/*
 * Callback contract for receiving VPN connection status changes, with a store flag that defaults
 * to true.
 */
package com.lanrinor.sdk.listener

import com.lanrinor.pub.aidl.VpnConnectionStatus

interface VpnStatusListener {
    fun onStatusChanged(status: VpnConnectionStatus, needToStoreState: Boolean = true)
}
