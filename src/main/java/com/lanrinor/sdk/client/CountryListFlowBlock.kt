/*
 * Flow body that requests the raw country list from one API service's countries path and emits it
 * once to the collector.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.CountryInternal
import kotlinx.coroutines.flow.FlowCollector

internal class CountryListFlowBlock(
    private val apiService: ApiService
) {
    suspend operator fun invoke(collector: FlowCollector<List<CountryInternal>>
    ) {
        // The service url must end with a separator, since countries is appended directly.
        collector.emit(
            apiService.polarbearApi.getCountries(
                "${apiService.url}countries"
            )
        )
    }
}
