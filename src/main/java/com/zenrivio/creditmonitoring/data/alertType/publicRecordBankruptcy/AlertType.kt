/*
 * Maps an alert entry's version string, nested alert body and processed date from JSON keys
 * carrying the "d3p1:" prefix.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy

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
