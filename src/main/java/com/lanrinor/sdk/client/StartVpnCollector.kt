package com.lanrinor.sdk.client

import com.lanrinor.pub.aidl.VpnConnectionStatus
import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.view.PolarCallback

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Skips [VpnConnectionStatus.PRE_CONNECTING]; otherwise marks the [ApiService] as successful,
 * passes the [VpnConnectionStatus] to the listeners of the [PolarbearVpnClient] on the main thread,
 * and then reports it to the [PolarCallback].
 */
internal class StartVpnCollector(
    private val client: PolarbearVpnClient,
    private val apiService: ApiService,
    private val callback: PolarCallback
) : FlowCollector<VpnConnectionStatus> {

    override suspend fun emit(value: VpnConnectionStatus) {
        // Pre-connecting is dropped before the queue is touched, so it never counts as a request
        // success.
        if (value == VpnConnectionStatus.PRE_CONNECTING) {
            return
        }
        // Any later status, including a failure status, marks this service as succeeded, because
        // receiving a status at all means the request got through.
        client.apiServicePriorityQueue.requestSucceeded(apiService.name)
        withContext(Dispatchers.Main) {
            // Listeners are notified on the main thread before the callback is reported.
            client.listeners.onStatusChanged(value, false)
        }
        client.statusUpdated(callback, value)
    }

}
