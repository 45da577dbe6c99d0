/*
 * Maps a server region's JSON record to a data class by Gson names; regionName is private, so
 * outside code can read only the other fields.
 */
package com.lanrinor.sdk.model

import com.google.gson.annotations.SerializedName

data class VpnServerResponse(
        @SerializedName("country_iso")
        val countryIso: String,
        @SerializedName("region_id")
        val id: Int,
        @SerializedName("region_name")
        private val regionName: String,
        @SerializedName("vpns")
        val vpnServers: List<ServerItem>,
        @SerializedName("ipsec")
        val ipsecHost: String
)
