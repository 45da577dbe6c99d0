/*
 * Handles each fetched UserInfo by marking the serving ApiService as succeeded in the client's
 * priority queue, saving any VPN token, then handing the info to the callback.
 */
package com.lanrinor.sdk.client

import com.lanrinor.sdk.api.ApiService
import com.lanrinor.sdk.model.UserInfo
import com.lanrinor.sdk.view.PolarCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class UserInfoCollector(
    private val client: PolarbearVpnClient,
    private val apiService: ApiService,
    private val callback: PolarCallback
) : FlowCollector<UserInfo> {

    override suspend fun emit(value: UserInfo) {
        client.apiServicePriorityQueue.requestSucceeded(apiService.name)
        // A null vpnToken leaves the stored credential as it was.
        value.vpnToken?.let { client.credential.set(it) }
        // The callback runs on the main dispatcher, and emit suspends until it returns.
        withContext(Dispatchers.Main) { callback.onUserInfo(value) }
    }
}
