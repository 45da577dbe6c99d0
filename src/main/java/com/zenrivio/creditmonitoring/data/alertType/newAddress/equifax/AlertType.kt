/*
 * Maps the "AlertType" node into a version string, the alert body and a processed date. Keys keep
 * their namespace prefix and '@', so each SerializedName string must match the JSON exactly.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.equifax

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class AlertType (
	@SerializedName("@d3p1:currentversion") val d3P1Currentversion : String,
	@SerializedName("d3p1:EQFAlert") val d3P1EQFAlert : D3P1EQFAlert,
	@SerializedName("d3p1:ProcessedDate") val d3P1ProcessedDate : Type
) {
    override fun toString(): String {
        return "AlertType(d3P1Currentversion=$d3P1Currentversion, d3P1EQFAlert=$d3P1EQFAlert, d3P1ProcessedDate=$d3P1ProcessedDate)"
    }
}
