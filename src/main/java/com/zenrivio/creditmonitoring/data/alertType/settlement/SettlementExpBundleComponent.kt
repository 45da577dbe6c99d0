/*
 * Gson model pairing a required "Type" with an optional "GetAlertsResponseSuccess" payload, which
 * is nullable, so readers must check it.
 */
package com.zenrivio.creditmonitoring.data.alertType.settlement

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class SettlementExpBundleComponent (
    @SerializedName("GetAlertsResponseSuccess") val getAlertsResponseSuccess: SettlementExpAlertsResponseSuccess? = null,
    @SerializedName("Type") val type: Type
)
