/*
 * Reports PRE_CONNECTING as the VPN status to the client's listeners.
 */
package com.lanrinor.sdk.client

import com.lanrinor.pub.aidl.VpnConnectionStatus

internal fun notifyPreConnecting(client: PolarbearVpnClient) {
    client.listeners.onStatusChanged(VpnConnectionStatus.PRE_CONNECTING)
}
