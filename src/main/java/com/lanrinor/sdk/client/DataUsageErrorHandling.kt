/*
 * Handles a failed data-usage request: records a failure for the service, tags any ApiError with
 * DATA_USAGE, then dispatches it to the callback.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.error.ApiError
import com.lanrinor.sdk.view.PolarCallback

internal fun PolarbearVpnClient.handleDataUsageError(
    apiService: ApiService,
    cb: PolarCallback,
    e: Throwable
) {
    apiServicePriorityQueue.requestFailed(apiService.name)
    (e as? ApiError)?.duringClientCall = ClientCall.DATA_USAGE
    dispatchError(e, cb)
}
