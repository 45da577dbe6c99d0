/*
 * Top-level Gson model of a delinquent alerts response, holding a type value and a success payload
 * that stays null when its key is absent.
 */
package com.zenrivio.creditmonitoring.data.alertType.delinquent

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class DelinquentBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: DelinquentBundleComponentAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
