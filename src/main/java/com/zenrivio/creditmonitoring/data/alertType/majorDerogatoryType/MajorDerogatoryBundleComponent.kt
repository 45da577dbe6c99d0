/*
 * Pairs an optional "GetAlertsResponseSuccess" payload, which stays null when that key is absent,
 * with a required "Type" value read from JSON.
 */
package com.zenrivio.creditmonitoring.data.alertType.majorDerogatoryType

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class MajorDerogatoryBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: MajorDerogatoryAlertsResponseSuccess? = null,

    @SerializedName("Type")
    val type: Type
)
