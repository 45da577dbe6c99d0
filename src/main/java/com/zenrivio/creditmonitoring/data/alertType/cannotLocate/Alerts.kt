/*
 * Gson wrapper that exposes the single "AlertType" entry inside the alerts object.
 */
package com.zenrivio.creditmonitoring.data.alertType.cannotLocate

import com.google.gson.annotations.SerializedName

data class Alerts (
        @SerializedName("AlertType") val alertType : AlertType
)
