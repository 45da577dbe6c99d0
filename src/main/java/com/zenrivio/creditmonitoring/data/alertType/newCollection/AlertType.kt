package com.zenrivio.creditmonitoring.data.alertType.newCollection

import com.google.gson.annotations.SerializedName

/**
 * One new collection alert as reported by the bureau.
 */
data class AlertType(
    @SerializedName("d3p1:EQFAlert")
    val d3P1EQFAlert: D3P1EQFAlert?
)
