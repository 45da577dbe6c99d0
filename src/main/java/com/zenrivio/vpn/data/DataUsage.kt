/*
 * Gson model for account_id and per-device usage; devices starts as an empty mutable list, not
 * null.
 */
package com.zenrivio.vpn.data

import com.google.gson.annotations.SerializedName

data class DataUsage(
    @SerializedName("account_id") var accountId:String? = null,
    @SerializedName("devices") var devices:MutableList<LinkedDevice> = mutableListOf()
)
