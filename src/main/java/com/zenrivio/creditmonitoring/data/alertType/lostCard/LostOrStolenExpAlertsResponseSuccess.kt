/*
 * Top of the lost-card response and the class Gson parses into; its Alerts key leads down the
 * nested chain.
 */
package com.zenrivio.creditmonitoring.data.alertType.lostCard

import com.google.gson.annotations.SerializedName

data class LostOrStolenExpAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
