/*
 * Pairs a "Type" value with an alerts payload that defaults to null, so callers must null-check
 * it.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.equifax

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class BankruptcyEQFBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: BankruptcyEQFAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type,
)
