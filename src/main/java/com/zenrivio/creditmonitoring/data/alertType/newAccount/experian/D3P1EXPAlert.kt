/*
 * Nesting layer whose only content is the "d3p1:EXPAlertDetail" object.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.experian

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlert(
    @SerializedName("d3p1:EXPAlertDetail")
    val d3P1EXPAlertDetail: D3P1EXPAlertDetail
)
