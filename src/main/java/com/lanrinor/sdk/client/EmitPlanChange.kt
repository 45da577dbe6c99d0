/*
 * Emits the plan change response fetched from the service's URL with "planchange" appended.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal suspend fun FlowCollector<ResponseBody>.emitPlanChange(apiService: ApiService) =
    emit(apiService.polarbearApi.planChange(apiService.url + "planchange"))
