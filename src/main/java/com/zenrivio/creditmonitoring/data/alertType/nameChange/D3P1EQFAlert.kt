/*
 * Gson wrapper leading from the EQF alert to its "d3p1:EQFAlertDetail" object.
 */
package com.zenrivio.creditmonitoring.data.alertType.nameChange

import com.google.gson.annotations.SerializedName

data class D3P1EQFAlert(
    @SerializedName("d3p1:EQFAlertDetail")
    val d3P1EQFAlertDetail: D3P1EQFAlertDetail
)
