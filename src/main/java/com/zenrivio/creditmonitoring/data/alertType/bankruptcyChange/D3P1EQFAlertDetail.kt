/*
 * Gson model that wraps the bankruptcy-change record held under the "d3p1:BankruptcyChange" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcyChange

import com.google.gson.annotations.SerializedName

data class D3P1EQFAlertDetail (
        @SerializedName("d3p1:BankruptcyChange") val d3P1BankruptcyChange : D3P1BankruptcyChange
)
