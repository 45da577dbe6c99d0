/*
 * Forwards a retry status to listeners with the second argument false.
 */
package com.lanrinor.sdk.client

import com.lanrinor.pub.aidl.VpnConnectionStatus

internal fun PolarbearVpnClient.notifyRetryStatus(status: VpnConnectionStatus) {
    listeners.onStatusChanged(status, false)
}
