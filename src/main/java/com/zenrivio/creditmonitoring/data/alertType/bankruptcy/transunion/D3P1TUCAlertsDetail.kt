/*
 * Single-field link from the alert body to its D3P1NewBankruptcy record.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.transunion

import com.google.gson.annotations.SerializedName

data class D3P1TUCAlertsDetail(
    @SerializedName("d3p1:NewBankruptcy")
    val d3P1NewBankruptcy: D3P1NewBankruptcy
)
