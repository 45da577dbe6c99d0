/*
 * Starts the VPN when a WireGuard server list arrives and relays each status it reports. Repeated
 * statuses are dropped and PRE_CONNECTING is ignored. Every other status marks the service as
 * succeeded, notifies listeners on the main thread, and then updates the client and callback.
 */
package com.lanrinor.sdk.client

import com.lanrinor.pub.aidl.VpnConnectionStatus
import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.ServerItem
import com.lanrinor.sdk.view.PolarCallback
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

internal class ConnectWgServerCollector(
    private val client: PolarbearVpnClient,
    private val callback: PolarCallback,
    private val apiService: ApiService
) : FlowCollector<List<ServerItem>> {

    override suspend fun emit(value: List<ServerItem>) {
        try {
            // If vpnToken is null, this throws, and the catch below reports it as a connection
            // error.
            client.manager.startVpn(
                emptyList(),
                client.vpnToken!!,
                client.connectionSpec,
                client.currentServersWG
            ).distinctUntilChanged()
                .collect {
                    if (it == VpnConnectionStatus.PRE_CONNECTING) return@collect

                    client.apiServicePriorityQueue.requestSucceeded(apiService.name)

                    withContext(Dispatchers.Main) {
                        client.listeners.onStatusChanged(it, false)
                    }

                    client.statusUpdated(callback, it)
                }
        } catch (t: Throwable) {
            // A cancelled collection is not reported as a connection failure.
            if (t !is CancellationException) {
                client.connectionError(t, callback)
            }
        }
    }
}
