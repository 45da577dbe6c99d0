/*
 * Emits the body from the service's auth endpoint, whose URL is the service URL plus "auth"; if
 * the call throws, nothing is emitted and the error reaches retry.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.PolarJsonToken
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

internal suspend fun FlowCollector<ResponseBody>.authenticateRequest(
    apiService: ApiService,
    jsonToken: PolarJsonToken
) {
    emit(
        apiService.polarbearApi.authenticate(
            apiService.url + "auth",
            jsonToken
        )
    )
}
