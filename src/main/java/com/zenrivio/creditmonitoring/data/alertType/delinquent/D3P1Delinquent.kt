/*
 * Holds the derogatory record found under the d3p1:Delinquent branch.
 */
package com.zenrivio.creditmonitoring.data.alertType.delinquent

import com.google.gson.annotations.SerializedName

data class D3P1Delinquent(
    @SerializedName("d3p1:EXPDerogatory")
    val d3P1EXPDerogatory: D3P1EXPDerogatory
)
