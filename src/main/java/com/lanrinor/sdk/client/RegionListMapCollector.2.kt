package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.Region
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapts a collector of untyped values into region lists, marking the service as succeeded before
 * each list is passed downstream.
 */
internal class RegionListMapCollector<T>(
    private val collector: FlowCollector<List<Region>>,
    private val client: PolarbearVpnClient,
    private val apiService: ApiService
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Unchecked cast; a value that is not a list fails later where elements are read as
        // regions.
        val regions = value as List<Region>
        client.apiServicePriorityQueue.requestSucceeded(apiService.name)
        collector.emit(regions)
    }
}
