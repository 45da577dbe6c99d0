/*
 * Gson mapping for one bundle component that pairs an optional alerts success response with its
 * Type value.
 */
package com.zenrivio.creditmonitoring.data.alertType.cardOverLimit

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class CardOverLimitExpBundleComponent (
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: CardOverLimitExpAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
