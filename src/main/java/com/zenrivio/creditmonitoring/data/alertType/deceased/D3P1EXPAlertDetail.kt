/*
 * Gson wrapper that holds the deceased record under the "d3p1:Deceased" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.deceased

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlertDetail(
    @SerializedName("d3p1:Deceased")
    val d3P1Deceased: D3P1Deceased
)
