/*
 * Builds the JSON request bodies for the campaign sync and UIS calls. Both put the base request's
 * default params, extended with the device timezone as device_tz, under query_params.
 */
package com.moengage.rtt.internal.repository.remote

import com.moengage.core.internal.utils.JsonBuilder
import com.moengage.rtt.internal.model.network.SyncRequest
import com.moengage.rtt.internal.model.network.UisRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class PayloadBuilder {
    @Throws(JSONException::class)
    fun buildCampaignSyncPayload(request: SyncRequest): JSONObject {
        val campaignContext = JSONArray()
        // With no campaign ids, campaign_ids is sent as an empty array.
        if (request.campaignIds.isNotEmpty()) {
            request.campaignIds.forEach { campaignId -> campaignContext.put(campaignId) }
        }
        return JsonBuilder()
            .putLong("last_sync_time", request.lastSyncTime)
            .putJsonArray("campaign_ids", campaignContext)
            .putJsonObject(
                "query_params",
                request.baseRequest.defaultParams
                    .putString("device_tz", request.timezone)
                    .build()
            )
            .build()
    }

    @Throws(JSONException::class)
    fun buildUisRequestPayload(request: UisRequest): JSONObject {
        // The UIS body starts from the request's data point object and adds campaign_id and
        // query_params to it.
        return JsonBuilder(request.dataPoint)
            .putString("campaign_id", request.campaignId)
            .putJsonObject(
                "query_params",
                request.baseRequest.defaultParams
                    .putString("device_tz", request.timezone)
                    .build()
            )
            .build()
    }
}
