/*
 * Gson model binding the "AlertType" JSON object's version string, nested "d3p1:EQFAlert" and
 * processed date by their exact key names, colons included.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcyChange

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class AlertType(
    @SerializedName("@d3p1:currentversion")
    val d3P1Currentversion: String,
    @SerializedName("d3p1:EQFAlert")
    val d3P1EQFAlert: D3P1EQFAlert,
    @SerializedName("d3p1:ProcessedDate")
    val d3P1ProcessedDate: Type
)
