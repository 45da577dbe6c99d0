/*
 * Links the alert detail level to the new-account record beneath it.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.equifax

import com.google.gson.annotations.SerializedName

data class D3P1EQFAlertDetail(@SerializedName("d3p1:NewAccount") val d3P1NewAccount: D3P1NewAccount)
