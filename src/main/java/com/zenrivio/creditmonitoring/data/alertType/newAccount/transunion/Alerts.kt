/*
 * Wraps the single alert entry found under the "AlertType" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.transunion

import com.google.gson.annotations.SerializedName

data class Alerts(
    @SerializedName("AlertType")
    val alertType: AlertType
)
