/*
 * Nesting layer holding only the "d3p1:NewTrade" record, the leaf of this chain.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.experian

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlertDetail(
    @SerializedName("d3p1:NewTrade")
    val d3P1NewTrade: D3P1NewTrade
)
