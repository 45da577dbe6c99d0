/*
 * Detail level whose only field is the "d3p1:NameChange" object Gson fills.
 */
package com.zenrivio.creditmonitoring.data.alertType.nameChange

import com.google.gson.annotations.SerializedName

data class D3P1EQFAlertDetail(
    @SerializedName("d3p1:NameChange")
    val d3P1NameChange: D3P1NameChange
)
