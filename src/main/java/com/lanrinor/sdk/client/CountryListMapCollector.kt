/*
 * Converts each raw country into a Country, keeping its order, and passes the new list downstream
 * after reporting the request as a success.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.Country
import com.lanrinor.sdk.model.CountryInternal
import kotlinx.coroutines.flow.FlowCollector

class CountryListMapCollector(
    private val collector: FlowCollector<List<Country>>,
    private val client: PolarbearVpnClient,
    private val apiService: ApiService
) : FlowCollector<List<CountryInternal>> {
    override suspend fun emit(value: List<CountryInternal>) {
        val countries = mutableListOf<Country>()

        // Success is recorded before conversion, so a failing Country constructor still counts as
        // a succeeded request.
        client.apiServicePriorityQueue.requestSucceeded(
            apiService.name
        )

        value.forEach {
            countries.add(Country(it))
        }

        // An empty input emits an empty list.
        collector.emit(countries)
    }
}
