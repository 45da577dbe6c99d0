package com.zenrivio.creditmonitoring.data.alertType.newCollection

import com.google.gson.annotations.SerializedName

/**
 * Gson fills this by the literal key "d3p1:NewCollection".
 */
data class D3P1EQFAlertDetail(
    @SerializedName("d3p1:NewCollection")
    val d3P1NewCollection: D3P1NewCollection?
)
