/*
 * Gson shape for one entry in Data.sites, holding provider ids and names, request id, status and
 * extra status. Every field is nullable and defaults to null, so absent JSON keys stay null.
 */
package com.zenrivio.financialtrasactionmonitoring.model

import com.google.gson.annotations.SerializedName

data class Sites(
    @SerializedName("providerId") var providerId: Int? = null,
    @SerializedName("providerName") var providerName: String? = null,
    @SerializedName("requestId") var requestId: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("additionalStatus") var additionalStatus: String? = null,
    @SerializedName("providerAccountId") var providerAccountId: Int? = null
)
