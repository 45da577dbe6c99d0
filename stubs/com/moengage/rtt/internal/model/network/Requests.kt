// Stand-in for the marketing SDK's real-time trigger requests: the registry does not serve the library.
package com.moengage.rtt.internal.model.network

import com.moengage.core.internal.model.network.BaseRequest
import org.json.JSONObject

internal class SyncRequest(
    val baseRequest: BaseRequest,
    val lastSyncTime: Long,
    val campaignIds: List<String>,
    val timezone: String
)

internal class UisRequest(
    val baseRequest: BaseRequest,
    val campaignId: String,
    val dataPoint: JSONObject,
    val timezone: String
)
