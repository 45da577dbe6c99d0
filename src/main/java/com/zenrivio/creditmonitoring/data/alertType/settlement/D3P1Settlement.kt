/*
 * Last wrapper step, holding the derogatory record under "d3p1:EXPDerogatory".
 */
package com.zenrivio.creditmonitoring.data.alertType.settlement

import com.google.gson.annotations.SerializedName

data class D3P1Settlement(
    @SerializedName("d3p1:EXPDerogatory")
    val d3P1EXPDerogatory: D3P1EXPDerogatory
)
