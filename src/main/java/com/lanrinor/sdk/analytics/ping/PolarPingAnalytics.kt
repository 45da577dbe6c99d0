/*
 * Sends one ping to a named service from the priority queue and reports the outcome back to the
 * queue, so the queue's success counters track whether each endpoint answers.
 */
package com.lanrinor.sdk.analytics.ping

import com.lanrinor.sdk.api.ApiConstants.PING
import com.lanrinor.sdk.api.ApiServicePriorityQueue
import com.lanrinor.sdk.client.TBLog
import com.lanrinor.sdk.model.PingRequest

class PolarPingAnalytics: PingAnalytics {

    override suspend fun ping(pingRequest: PingRequest, apiServicePriorityQueue: ApiServicePriorityQueue, apiName: String) {
        TBLog.d(TAG, "Ping: $apiName")

        // An unknown name ends the ping silently, and no failure is recorded.
        val pingService = apiServicePriorityQueue.getApiServiceByName(apiName) ?: return

        // A thrown exception and a non-successful HTTP response each count as one failure for the
        // service.
        val response = try {
            pingService.polarbearApi.pingGateway(pingService.url + PING, pingRequest)
        } catch (error: Exception) {
            TBLog.d(TAG, "Ping: ${pingService.name} -> Failed")
            apiServicePriorityQueue.requestFailed(pingService.name)
            return
        }

        if (response.isSuccessful) {
            TBLog.d(TAG, "Ping: ${pingService.name} -> Success")
            apiServicePriorityQueue.requestSucceeded(pingService.name)
        } else {
            TBLog.d(TAG, "Ping: ${pingService.name} -> Failed")
            apiServicePriorityQueue.requestFailed(pingService.name)
        }
    }

    companion object {
        const val TAG = "PolarPingAnalytics"
    }
}
