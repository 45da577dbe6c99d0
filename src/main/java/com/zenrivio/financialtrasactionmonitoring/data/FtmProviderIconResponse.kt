/*
 * Gson fills these nullable fields from JSON; any key missing from the payload leaves null.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import com.google.gson.annotations.SerializedName

data class FtmProviderIconResponse (
    @SerializedName("baseUrl")
    var baseUrl: String? = null,
    @SerializedName("providerId")
    var providerId: Int? = null,
    @SerializedName("favicon")
    var favicon: String? = null
)
