/*
 * Outer bundle entry that Gson fills from JSON; the bankruptcy data sits below several nested
 * objects.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class BankruptcyTUBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: BankruptcyTUAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
