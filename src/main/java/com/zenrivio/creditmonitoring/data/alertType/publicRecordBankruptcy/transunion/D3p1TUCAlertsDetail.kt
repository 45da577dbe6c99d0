/*
 * Sits between the alert and its bankruptcy data, holding one D3p1NewBankruptcy entry.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy.transunion

import com.google.gson.annotations.SerializedName

data class D3p1TUCAlertsDetail (

    @SerializedName("d3p1:NewBankruptcy")
    var d3p1NewBankruptcy: D3p1NewBankruptcy
)
