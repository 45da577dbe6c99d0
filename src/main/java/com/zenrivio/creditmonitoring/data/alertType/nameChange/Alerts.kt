/*
 * Holds the single "AlertType" entry under a name-change response's "Alerts" object.
 */
package com.zenrivio.creditmonitoring.data.alertType.nameChange

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    val alertType: AlertType
)
