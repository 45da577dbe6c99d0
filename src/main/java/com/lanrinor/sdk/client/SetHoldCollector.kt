package com.lanrinor.sdk.client

import com.lanrinor.pub.aidl.VpnConnectionStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each [VpnConnectionStatus] to the listeners of the [PolarbearVpnClient] on the main thread.
 */
internal class SetHoldCollector(
    private val client: PolarbearVpnClient
) : FlowCollector<VpnConnectionStatus> {

    /**
     * Only listeners are notified here; unlike the other collectors, no callback is reported.
     */
    override suspend fun emit(value: VpnConnectionStatus) {
        withContext(Dispatchers.Main) {
            client.listeners.onStatusChanged(value)
        }
    }

}
