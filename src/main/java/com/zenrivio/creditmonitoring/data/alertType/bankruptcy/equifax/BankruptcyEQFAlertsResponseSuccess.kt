/*
 * Top-level Gson model whose "Alerts" key holds the bankruptcy alert container.
 */
package com.zenrivio.creditmonitoring.data.alertType.bankruptcy.equifax

import com.google.gson.annotations.SerializedName

data class BankruptcyEQFAlertsResponseSuccess(
    @SerializedName("Alerts")
    val alerts: Alerts,
)
