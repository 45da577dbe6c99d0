package com.lanrinor.sdk.client

import com.lanrinor.sdk.model.VpnServerResponse
import kotlinx.coroutines.flow.FlowCollector

// Body of the flow that hands the already fetched WireGuard servers to its collector.
internal class ConnectWgServersEmitter(
    private val countries: VpnServerResponse
) {

    /**
     * Emits the one server response it was built with, then the flow completes.
     */
    suspend operator fun invoke(collector: FlowCollector<VpnServerResponse>) {
        collector.emit(countries)
    }
}
