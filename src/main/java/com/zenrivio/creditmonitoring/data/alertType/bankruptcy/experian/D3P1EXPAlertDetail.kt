/*
 * Next step of the nesting, holding the single tradeline bankruptcy record under
 * d3p1:EXPAlertDetail.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.experian

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlertDetail(
    @SerializedName("d3p1:TradelineBankruptcy")
    val d3P1TradelineBankruptcy: D3P1TradelineBankruptcy
)
