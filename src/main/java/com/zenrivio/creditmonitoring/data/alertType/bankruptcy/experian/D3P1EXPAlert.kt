/*
 * One step in the nesting from AlertType toward the bankruptcy detail.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.experian

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlert(
    @SerializedName("d3p1:EXPAlertDetail")
    val d3P1EXPAlertDetail: D3P1EXPAlertDetail
)
