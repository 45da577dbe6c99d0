package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.Region
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes an untyped flow as a region-list flow, crediting the given service each time a value
 * arrives.
 */
internal class RegionListMapFlow(
    private val flow: Flow<Any?>,
    private val client: PolarbearVpnClient,
    private val apiService: ApiService
) : Flow<List<Region>> {

    override suspend fun collect(collector: FlowCollector<List<Region>>) {
        // Each collect wraps the downstream collector anew, so every collection reports success
        // against this service.
        flow.collect(RegionListMapCollector(collector, client, apiService))
    }
}
