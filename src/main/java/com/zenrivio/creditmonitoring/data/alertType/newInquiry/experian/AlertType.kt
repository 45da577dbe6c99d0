/*
 * Holds one alert entry for Gson. Each annotation binds a prefixed JSON key, including the at-sign
 * version key, to a Kotlin property.
 */
package com.zenrivio.creditmonitoring.data.alertType.newInquiry.experian

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class AlertType(
    @SerializedName("@d3p1:currentversion")
    val d3P1Currentversion: String,
    @SerializedName("d3p1:EXPAlert")
    val d3P1EXPAlert: D3P1EXPAlert,
    @SerializedName("d3p1:ProcessedDate")
    val d3P1ProcessedDate: Type
)
