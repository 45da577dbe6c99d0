/*
 * Gson-parsed usage reply; absent account_id or devices keys keep the empty defaults.
 */
package com.lanrinor.sdk.model

import com.google.gson.annotations.SerializedName

data class DataUsageResponse(
        @SerializedName("account_id") val accountId: String = "",
        @SerializedName("devices") val devices: List<UsageTrackedDevice> = emptyList())
