/*
 * Records the failed service in the priority queue, tags an ApiError with the is-data-unlimited
 * call, then rethrows.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.error.ApiError
import com.lanrinor.sdk.model.UserInfo
import kotlinx.coroutines.flow.FlowCollector

internal fun PolarbearVpnClient.handleIsDataUnlimitedFailure(
    flowCollector: FlowCollector<UserInfo>,
    apiService: ApiService,
    thrown: Throwable
) {
    apiServicePriorityQueue.requestFailed(apiService.name)
    (thrown as? ApiError)?.duringClientCall = ClientCall.IS_DATA_UNLIMITED
    // Rethrows unchanged, so the caller's flow still fails.
    throw thrown
}
