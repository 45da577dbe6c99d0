/*
 * Gson mapping for the card-over-limit entry, which wraps its d3p1EXPDerogatory object.
 */
package com.zenrivio.creditmonitoring.data.alertType.cardOverLimit

import com.google.gson.annotations.SerializedName

data class D3p1CardOverLimit(
    @SerializedName("d3p1:EXPDerogatory")
    var d3p1EXPDerogatory: D3p1EXPDerogatory
)
