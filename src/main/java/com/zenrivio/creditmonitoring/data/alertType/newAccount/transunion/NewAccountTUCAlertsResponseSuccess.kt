/*
 * Root of the parsed success response; alert data hangs under "Alerts".
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.transunion

import com.google.gson.annotations.SerializedName

data class NewAccountTUCAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts
)
