/*
 * Wraps a region-list collector so each emitted list first marks its API service as succeeded in
 * the client's priority queue, then passes on unchanged.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.Region
import kotlinx.coroutines.flow.FlowCollector

class RegionListMapCollector(
    private val collector: FlowCollector<List<Region>>,
    private val client: PolarbearVpnClient,
    private val apiService: ApiService
) : FlowCollector<List<Region>> {
    override suspend fun emit(value: List<Region>) {
        client.apiServicePriorityQueue.requestSucceeded(apiService.name)
        collector.emit(value)
    }
}
