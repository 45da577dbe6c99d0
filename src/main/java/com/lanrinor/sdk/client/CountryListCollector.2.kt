package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.Country
import com.lanrinor.sdk.view.PolarCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class CountryListCollector(
    private val client: PolarbearVpnClient,
    private val apiService: ApiService,
    private val cb: PolarCallback
): FlowCollector<List<Country>> {
    override suspend fun emit(value: List<Country>) {
        // Records success for this service before delivering, even if the callback later throws.
        client.apiServicePriorityQueue.requestSucceeded(apiService.name)
        // The callback is always invoked on the main thread, whatever dispatcher the flow runs on.
        withContext(Dispatchers.Main) {
            cb.onCountryListResponse(value)
        }
    }
}
