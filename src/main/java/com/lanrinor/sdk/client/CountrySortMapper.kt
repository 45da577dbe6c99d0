/*
 * Flow adapter that sorts every emitted country list before it reaches the downstream collector.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.model.Country
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountrySortMapper(
    private val upstream: Flow<List<Country>>
) : Flow<List<Country>> {
    override suspend fun collect(collector: FlowCollector<List<Country>>) {
        // Sorting happens per emission inside the wrapping CountrySortCollector.
        upstream.collect(
            CountrySortCollector(collector)
        )
    }
}
