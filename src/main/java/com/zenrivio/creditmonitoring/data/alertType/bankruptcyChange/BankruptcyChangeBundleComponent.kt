/*
 * Bundle entry pairing a Type with a success payload that stays null when the JSON lacks
 * "GetAlertsResponseSuccess".
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcyChange

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class BankruptcyChangeBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: BankruptcyChangeAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
