/*
 * Wraps a region-list flow so each emitted list records a success for the given API service before
 * reaching the collector. An upstream that emits nothing records none.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.Region
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RegionListMapFlow(
    private val upstream: Flow<List<Region>>,
    private val client: PolarbearVpnClient,
    private val apiService: ApiService
) : Flow<List<Region>> {
    override suspend fun collect(collector: FlowCollector<List<Region>>) =
        upstream.collect(RegionListMapCollector(collector, client, apiService))
}
