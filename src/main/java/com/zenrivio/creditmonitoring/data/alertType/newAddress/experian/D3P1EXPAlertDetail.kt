/*
 * Gson model for the alert detail, whose single field holds the new unconfirmed-address record.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.experian

import com.google.gson.annotations.SerializedName

data class D3P1EXPAlertDetail(
    @SerializedName("d3p1:NewUnconfirmedAddress")
    val d3P1NewUnconfirmedAddress: D3P1NewUnconfirmedAddress
)
