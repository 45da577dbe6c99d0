/*
 * Gson target for the "GetAlertsResponseSuccess" object; it wraps the single "Alerts" node of the
 * address alert tree.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.equifax

import com.google.gson.annotations.SerializedName

data class AddressEQFAlertsResponseSuccess (
	@SerializedName("Alerts") val alerts : Alerts
) {
    override fun toString(): String {
        return "AddressEQFAlertsResponseSuccess(alerts=$alerts)"
    }
}
