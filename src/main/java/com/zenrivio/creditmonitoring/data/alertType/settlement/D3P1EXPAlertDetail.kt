/*
 * Nesting step that holds the settlement object read from "d3p1:Settlement".
 */
package com.zenrivio.creditmonitoring.data.alertType.settlement

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlertDetail(
    @SerializedName("d3p1:Settlement")
    val d3P1Settlement: D3P1Settlement
)
