/*
 * Single-child wrapper: Gson reads the "AlertType" key into one AlertType object, not a list.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAddress.equifax

import com.google.gson.annotations.SerializedName

data class Alerts (
	@SerializedName("AlertType") val alertType : AlertType
) {
    override fun toString(): String {
        return "Alerts(alertType=$alertType)"
    }
}
