/*
 * Single-field wrapper whose only content is the record under "d3p1:ImprovedAccount".
 */
package com.zenrivio.creditmonitoring.data.alertType.improvedAccount

import com.google.gson.annotations.SerializedName

data class D3P1TUCAlertsDetail(
    @SerializedName("d3p1:ImprovedAccount")
    val d3P1ImprovedAccount: D3P1ImprovedAccount
)
