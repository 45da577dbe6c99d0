package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.equifax

import com.google.gson.annotations.SerializedName

/*:Data class for D3P1 Alert Detail*/
data class D3P1EQFAlertDetail(
        @SerializedName("d3p1:NewBankruptcy") val d3P1NewBankruptcy: D3P1NewBankruptcy
)
