/*
 * Emits the data-usage response fetched from the service's url with "data" appended directly, with
 * no separator added.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.DataUsageResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataUsageResponse>.emitDataUsage(apiService: ApiService) {
    emit(apiService.polarbearApi.getDataUsage(apiService.url + "data"))
}
