/*
 * Stops the VPN tunnel. It first reports the disconnect to analytics, then collects the manager's
 * stop flow and passes each status to the listeners on the main thread.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.analytics.PolarAnalyticsController
import com.lanrinor.sdk.analytics.PolarAnalyticsRepository
import com.lanrinor.sdk.model.VpnProtocol
import com.lanrinor.sdk.view.PolarCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext

internal class DisconnectAction(
    private val disconnectFromException: Boolean,
    private val cb: PolarCallback?,
    private val client: PolarbearVpnClient
) {
    suspend operator fun invoke() {
        // The disconnect is logged before the tunnel stops, and the flag records whether an
        // exception caused it.
        PolarAnalyticsController.disconnect(
            disconnectFromException,
            PolarAnalyticsRepository(cb, client.persistenceUtility, client.apiServicePriorityQueue)
        )

        when (client.manager.vpnProtocol) {
            // Errors from the stop flow are swallowed, so listeners get only the statuses emitted
            // before a failure. The method suspends until the flow ends.
            VpnProtocol.WIREGUARD -> client.manager.stopVpn()
                .catch { }.collect { vpnStatus ->
                    withContext(Dispatchers.Main) {
                        client.listeners.onStatusChanged(vpnStatus, false)
                    }
                }
            VpnProtocol.OPENVPN -> client.manager.stopVpn()
                .catch { }.collect { vpnStatus ->
                    withContext(Dispatchers.Main) {
                        client.listeners.onStatusChanged(vpnStatus, false)
                    }
                }
        }
    }
}
