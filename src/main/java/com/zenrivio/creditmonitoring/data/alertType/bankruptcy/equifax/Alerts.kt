/*
 * Gson wrapper mapping the "AlertType" key to one bankruptcy alert entry, not a list.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.equifax

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    val alertType: AlertType,
)
