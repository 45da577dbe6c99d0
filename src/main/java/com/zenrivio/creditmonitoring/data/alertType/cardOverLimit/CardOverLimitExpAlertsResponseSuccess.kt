/*
 * Gson mapping for the success response, whose single field holds the Alerts wrapper.
 */
package com.zenrivio.creditmonitoring.data.alertType.cardOverLimit

import com.google.gson.annotations.SerializedName

data class CardOverLimitExpAlertsResponseSuccess(
    @SerializedName("Alerts")
    var alerts: Alerts
)
