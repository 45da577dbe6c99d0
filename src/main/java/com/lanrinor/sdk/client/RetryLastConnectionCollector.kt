package com.lanrinor.sdk.client

import com.lanrinor.pub.aidl.VpnConnectionStatus
import com.lanrinor.sdk.view.PolarCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each [VpnConnectionStatus] to the listeners of the [PolarbearVpnClient] on the main
 * thread, and then reports it to the [PolarCallback].
 */
internal class RetryLastConnectionCollector(
    private val client: PolarbearVpnClient,
    private val callback: PolarCallback
) : FlowCollector<VpnConnectionStatus> {

    /**
     * Listeners are notified before the callback, so the callback report always follows the
     * listener update for the same status.
     */
    override suspend fun emit(value: VpnConnectionStatus) {
        withContext(Dispatchers.Main) {
            client.listeners.onStatusChanged(value, false)
        }
        client.statusUpdated(callback, value)
    }
}
