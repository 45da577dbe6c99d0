/*
 * A nesting level that Gson passes through to reach the alert detail.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.equifax

import com.google.gson.annotations.SerializedName

data class D3P1EQFAlert(@SerializedName("d3p1:EQFAlertDetail") val d3P1EQFAlertDetail: D3P1EQFAlertDetail)
