/*
 * Final collector for the country list: it reports the service's request as a success to the
 * client's priority queue, then passes the list to the callback on the main dispatcher.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.Country
import com.lanrinor.sdk.view.PolarCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class CountryListCollector(
    private val client: PolarbearVpnClient,
    private val apiService: ApiService,
    private val callback: PolarCallback
) : FlowCollector<List<Country>> {
    override suspend fun emit(value: List<Country>) {
        client.apiServicePriorityQueue.requestSucceeded(
            apiService.name
        )
        // emit suspends until the callback returns on Dispatchers.Main.
        withContext(Dispatchers.Main) {
            callback.onCountryListResponse(value)
        }
    }
}
