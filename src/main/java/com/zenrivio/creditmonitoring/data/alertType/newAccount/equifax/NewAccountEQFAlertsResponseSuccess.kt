/*
 * Success response body for new-account alerts, rooted at the "Alerts" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.equifax

import com.google.gson.annotations.SerializedName

data class NewAccountEQFAlertsResponseSuccess(
        @SerializedName("Alerts") val alerts: Alerts
)
