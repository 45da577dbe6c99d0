/*
 * Gson target for the campaign JSON object carried in push payloads.
 */
package com.zenrivio.pps.messaging

import com.google.gson.annotations.SerializedName

data class CampaignData(
    @SerializedName("moe_campaign_id")
    val moe_campaign_id: String
)
