/*
 * Gson mapping for the alert detail, whose single field holds the card-over-limit entry.
 */
package com.zenrivio.creditmonitoring.data.alertType.cardOverLimit

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlertDetail(
    @SerializedName("d3p1:CardOverLimit")
    var d3p1CardOverLimit: D3p1CardOverLimit
)
