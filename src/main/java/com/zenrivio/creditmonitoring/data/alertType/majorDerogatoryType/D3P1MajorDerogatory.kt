/*
 * Gson maps the JSON key "d3p1:EXPDerogatory" onto one D3P1EXPDerogatory value.
 */
package com.zenrivio.creditmonitoring.data.alertType.majorDerogatoryType

import com.google.gson.annotations.SerializedName

data class D3P1MajorDerogatory(
    @SerializedName("d3p1:EXPDerogatory")
    val d3P1EXPDerogatory: D3P1EXPDerogatory
)
