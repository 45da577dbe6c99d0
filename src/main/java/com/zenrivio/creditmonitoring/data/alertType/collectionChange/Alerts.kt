/*
 * Gson wrapper that maps the "AlertType" JSON object to one AlertType.
 */
package com.zenrivio.creditmonitoring.data.alertType.collectionChange

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    val alertType: AlertType
)
