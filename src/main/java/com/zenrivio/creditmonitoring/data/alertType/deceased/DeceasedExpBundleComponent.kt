/*
 * Gson model that pairs a Type with an optional deceased alerts response.
 */
package com.zenrivio.creditmonitoring.data.alertType.deceased

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

/**
 * getAlertsResponseSuccess is null when the "GetAlertsResponseSuccess" key is absent, so callers
 * must check it before walking down to the deceased record.
 */
data class DeceasedExpBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: DeceasedExpAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
