/*
 * Top of the settlement tree, wrapping the single object under the "AlertType" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.settlement

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    val alertType: AlertType
)
