/*
 * Fetches the region list from one API service and emits it as the single value of a flow body.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.Region
import kotlinx.coroutines.flow.FlowCollector

internal class AllRegionListFlowBlock(
    private val apiService: ApiService
) {
    suspend operator fun invoke(collector: FlowCollector<List<Region>>) {
        // The path is appended to the service url with no separator, so url must already end with
        // one.
        collector.emit(
            apiService.polarbearApi.getAllRegions(
                "${apiService.url}regions/all"
            )
        )
    }
}
