/*
 * Gson maps the "GetAlertsResponseSuccess" and "Type" keys onto this holder. The success part may
 * be absent and defaults to null.
 */
package com.zenrivio.creditmonitoring.data.alertType.nameChange

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class NameChangeBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    val getAlertsResponseSuccess: NameChangeAlertsResponseSuccess? = null,
    @SerializedName("Type")
    val type: Type
)
