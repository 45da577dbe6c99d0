/*
 * One nesting step in the settlement tree, leading from the alert to its detail.
 */
package com.zenrivio.creditmonitoring.data.alertType.settlement

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlert(
    @SerializedName("d3p1:EXPAlertDetail")
    val d3P1EXPAlertDetail: D3P1EXPAlertDetail
)
