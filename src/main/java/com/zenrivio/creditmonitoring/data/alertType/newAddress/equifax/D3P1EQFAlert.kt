/*
 * One link in the chain from AddressEQFAlertsResponseSuccess through Alerts, AlertType,
 * D3P1EQFAlert and D3P1EQFAlertDetail to D3P1NewAddress.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.equifax

import com.google.gson.annotations.SerializedName

data class D3P1EQFAlert (
	@SerializedName("d3p1:EQFAlertDetail") val d3P1EQFAlertDetail : D3P1EQFAlertDetail
) {
    override fun toString(): String {
        return "D3P1EQFAlert(d3P1EQFAlertDetail=$d3P1EQFAlertDetail)"
    }
}
