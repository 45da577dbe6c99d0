/*
 * Maps the "d3p1:AccountInformation" key to the account record, one level below D3P1EQFAlert.
 */
package com.zenrivio.creditmonitoring.data.alertType.accountInfo

import com.google.gson.annotations.SerializedName

data class D3P1EQFAlertDetail(
    @SerializedName("d3p1:AccountInformation")
    val d3P1AccountInformation: D3P1AccountInformation,
)
