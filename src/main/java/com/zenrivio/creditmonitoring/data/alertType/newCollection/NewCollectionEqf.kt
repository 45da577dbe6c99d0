package com.zenrivio.creditmonitoring.data.alertType.newCollection

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * Top-level Gson model of a new collection alert; getAlertsResponseSuccess is null when the
 * success block is absent from the response.
 */
data class NewCollectionEqf(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: NewCollectionGetAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type? = null
)
