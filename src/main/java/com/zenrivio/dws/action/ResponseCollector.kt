/*
 * Receives the asset response for ActionAccountBreaches, passes it to the success or failure
 * handler and then ends the collection.
 */
package com.zenrivio.dws.action

import com.zenrivio.dws.einstein.data.APIResponse
import com.zenrivio.dws.einstein.data.AssetResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

internal class ResponseCollector(private val breaches: ActionAccountBreaches, private val scope: CoroutineScope) : FlowCollector<Any?> {
    override suspend fun emit(value: kotlin.Any?) {
        handleResponse(value as APIResponse<AssetResponse>)
    }

    suspend fun handleResponse(apiResponse: APIResponse<AssetResponse>) {
        if (apiResponse.isSuccess) {
            breaches.handleSuccess(apiResponse)
        } else {
            breaches.postFailure(apiResponse.code.toString(), apiResponse.message ?: "")
        }

        // Cancels the launched coroutine that owns this collection, so later emissions are never
        // handled.
        this.scope.cancel()
    }
}
