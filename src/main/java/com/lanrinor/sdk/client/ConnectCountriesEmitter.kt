package com.lanrinor.sdk.client

import com.lanrinor.sdk.model.RegionResponse
import kotlinx.coroutines.flow.FlowCollector

// Body of the flow that hands the already fetched regions to its collector.
internal class ConnectCountriesEmitter(
    private val countries: RegionResponse
) {

    /**
     * Emits the single response once and then completes; nothing is fetched here.
     */
    suspend operator fun invoke(collector: FlowCollector<RegionResponse>) {
        collector.emit(countries)
    }
}
