/*
 * Pairs a Type value with a success response that stays null when the JSON has no
 * GetAlertsResponseSuccess key.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.experian

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class BankruptcyEXPBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: BankruptcyEXPAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
