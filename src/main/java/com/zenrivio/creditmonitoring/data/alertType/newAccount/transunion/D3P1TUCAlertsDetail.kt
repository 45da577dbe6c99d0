/*
 * Links an alert's detail block to the single new account it reports.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.transunion

import com.google.gson.annotations.SerializedName

data class D3P1TUCAlertsDetail(
    @SerializedName("d3p1:NewAccount")
    val d3P1NewAccount: D3P1NewAccount
)
