/*
 * Gson writes the single status string under the JSON key `shp_agent_status`.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

data class ShpStateRequest(
    @SerializedName("shp_agent_status")
    val shp_agent_status: String
)
