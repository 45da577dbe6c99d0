/*
 * Gson wrapper that reaches the alert detail through the "d3p1:EXPAlertDetail" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.deceased

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlert(
    @SerializedName("d3p1:EXPAlertDetail")
    val d3P1EXPAlertDetail: D3P1EXPAlertDetail
)
