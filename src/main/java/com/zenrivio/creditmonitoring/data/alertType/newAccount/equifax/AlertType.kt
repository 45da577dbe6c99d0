/*
 * Top of one new-account alert, holding a version attribute, the nested alert body and a processed
 * date, all filled by Gson.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.equifax

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class AlertType(
        @SerializedName("@d3p1:currentversion") val d3P1Currentversion: String,
        @SerializedName("d3p1:EQFAlert") val d3P1EQFAlert: D3P1EQFAlert,
        @SerializedName("d3p1:ProcessedDate") val d3P1ProcessedDate: Type
)
