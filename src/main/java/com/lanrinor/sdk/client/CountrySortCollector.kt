/*
 * Collector that passes each emitted country list downstream sorted by
 * CountryConnectableNameComparator.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.model.Country
import kotlinx.coroutines.flow.FlowCollector

class CountrySortCollector(
    private val collector: FlowCollector<List<Country>>
) : FlowCollector<List<Country>> {
    override suspend fun emit(value: List<Country>) {
        // sortedWith returns a new list and is stable, so equal names keep their order.
        collector.emit(
            value.sortedWith(
                CountryConnectableNameComparator
            )
        )
    }
}
