/*
 * Last wrapper before the record, reached through Alerts, AlertType and D3P1EQFAlert.
 */
package com.zenrivio.creditmonitoring.data.alertType.changeOfAddress

import com.google.gson.annotations.SerializedName

data class D3P1EQFAlertDetail (
        @SerializedName("d3p1:ChangeOfAddress") val d3P1ChangeOfAddress: D3P1ChangeOfAddress
)
