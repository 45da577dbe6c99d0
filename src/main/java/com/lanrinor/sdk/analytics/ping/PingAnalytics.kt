/*
 * Probes the three API endpoints with pings and leaves transport and bookkeeping to whatever
 * implements ping. runTest pings the base API, then the US gateway, then the French gateway, one
 * suspending call after another, and gives each request a fresh random id.
 */
package com.lanrinor.sdk.analytics.ping

import com.lanrinor.sdk.analytics.AnalyticsSession
import com.lanrinor.sdk.api.ApiConstants.BASE_API
import com.lanrinor.sdk.api.ApiConstants.FR_GATEWAY_API
import com.lanrinor.sdk.api.ApiConstants.US_GATEWAY_API
import com.lanrinor.sdk.api.ApiServicePriorityQueue
import com.lanrinor.sdk.model.PingRequest
import java.util.Locale
import java.util.UUID

interface PingAnalytics {
    suspend fun ping(pingRequest: PingRequest, apiServicePriorityQueue: ApiServicePriorityQueue, apiName: String)

    suspend fun runTest(vpnDisconnected: Boolean, apiServicePriorityQueue: ApiServicePriorityQueue) {
        // Pings run only when the VPN is disconnected. While it is connected, runTest returns
        // without making any call.
        if (!vpnDisconnected) return
        // The same locale display name goes into all three requests.
        val locale = Locale.getDefault().displayName

        ping(
                PingRequest(null, AnalyticsSession.sessionId, UUID.randomUUID().toString(), null, locale, null, "api"),
                apiServicePriorityQueue,
                BASE_API
        )
        ping(
                PingRequest(null, AnalyticsSession.sessionId, UUID.randomUUID().toString(), null, locale, null, "us-gateway"),
                apiServicePriorityQueue,
                US_GATEWAY_API
        )
        ping(
                PingRequest(null, AnalyticsSession.sessionId, UUID.randomUUID().toString(), null, locale, null, "fr-gateway"),
                apiServicePriorityQueue,
                FR_GATEWAY_API
        )
    }
}
