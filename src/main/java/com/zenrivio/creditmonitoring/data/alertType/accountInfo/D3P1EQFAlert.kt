/*
 * Wraps the account alert detail stored under the prefixed "d3p1:EQFAlertDetail" JSON key.
 */
package com.zenrivio.creditmonitoring.data.alertType.accountInfo

import com.google.gson.annotations.SerializedName

data class D3P1EQFAlert(
    @SerializedName("d3p1:EQFAlertDetail")
    val d3P1EQFAlertDetail: D3P1EQFAlertDetail,
)
