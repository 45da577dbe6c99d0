package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.Region
import kotlinx.coroutines.flow.FlowCollector

// Fetches the region list from the given service and emits it
internal suspend fun FlowCollector<List<Region>>.emitRegions(apiService: ApiService) {
    // The service url must end with a separator, since "regions" is appended directly.
    emit(apiService.polarbearApi.getRegions("${apiService.url}regions"))
}
