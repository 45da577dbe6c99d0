/*
 * Outermost wrapper: an optional success body that nests down to the new-trade record, plus a type
 * value.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.experian

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class NewAccountEXPBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: NewAccountEXPAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
