/*
 * Holds the delinquent record nested under an alert's detail.
 */
package com.zenrivio.creditmonitoring.data.alertType.delinquent

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlertDetail(
    @SerializedName("d3p1:Delinquent")
    val d3P1Delinquent: D3P1Delinquent
)
