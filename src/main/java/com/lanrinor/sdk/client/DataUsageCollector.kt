/*
 * Collects data-usage responses from a flow: each emitted value first marks the service's request
 * as succeeded in the client's priority queue, then goes to the callback on the main dispatcher.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.DataUsageResponse
import com.lanrinor.sdk.view.PolarCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class DataUsageCollector(
    private val client: PolarbearVpnClient,
    private val apiService: ApiService,
    private val cb: PolarCallback
): FlowCollector<DataUsageResponse> {
    override suspend fun emit(value: DataUsageResponse) {
        client.apiServicePriorityQueue.requestSucceeded(apiService.name)
        withContext(Dispatchers.Main) {
            cb.onDataUsageResponse(value)
        }
    }
}
