/*
 * Immutable Gson model of a region response: country ISO, region id, a private region name,
 * VpnServerItem entries read from "vpns", and the "ipsec" host.
 */
package com.lanrinor.sdk.model

import com.google.gson.annotations.SerializedName
import com.lanrinor.pub.aidl.VpnServerItem

data class RegionResponse(
        @SerializedName("country_iso")
        val countryIso: String,

        @SerializedName("region_id")
        val id: Int,

        @SerializedName("region_name")
        private val regionName: String,

        @SerializedName("vpns")
        val servers: List<VpnServerItem>,

        @SerializedName("ipsec")
        val ipsecHost: String
)
