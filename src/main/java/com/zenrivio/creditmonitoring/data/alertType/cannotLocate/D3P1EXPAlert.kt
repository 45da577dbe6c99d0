/*
 * Gson layer between the alert entry and its EXP alert detail.
 */
package com.zenrivio.creditmonitoring.data.alertType.cannotLocate

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlert (
        @SerializedName("d3p1:EXPAlertDetail") val d3P1EXPAlertDetail : D3P1EXPAlertDetail
)
