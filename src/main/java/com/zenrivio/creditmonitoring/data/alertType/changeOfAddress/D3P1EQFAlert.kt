/*
 * One nesting level between AlertType and the alert detail, read from "d3p1:EQFAlertDetail".
 */
package com.zenrivio.creditmonitoring.data.alertType.changeOfAddress

import com.google.gson.annotations.SerializedName

data class D3P1EQFAlert (
        @SerializedName("d3p1:EQFAlertDetail") val d3P1EQFAlertDetail: D3P1EQFAlertDetail
)
