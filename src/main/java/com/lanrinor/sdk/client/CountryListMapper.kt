/*
 * Flow adapter that turns a raw country flow into a Country flow. Each collect subscribes upstream
 * once and wraps the downstream collector in CountryListMapCollector, which converts and reports
 * success per emission.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.Country
import com.lanrinor.sdk.model.CountryInternal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountryListMapper(
    private val upstream: Flow<List<CountryInternal>>,
    private val client: PolarbearVpnClient,
    private val apiService: ApiService
): Flow<List<Country>> {
    override suspend fun collect(collector: FlowCollector<List<Country>>) {
        // The upstream flow is collected afresh on every collect call, so each collection repeats
        // the request.
        return upstream.collect(
            CountryListMapCollector(
                collector,
                client,
                apiService
            )
        )
    }
}
