/*
 * Holds the Alerts object read from the success body's Alerts key.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecord

import com.google.gson.annotations.SerializedName

data class PublicRecordAlertsResponseSuccess(
    @SerializedName("Alerts") val alerts: Alerts
)
