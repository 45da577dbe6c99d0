/*
 * Holds a single AlertType object rather than a list.
 */
package com.zenrivio.creditmonitoring.data.alertType.newAccount.equifax

import com.google.gson.annotations.SerializedName

data class Alerts(
        @SerializedName("AlertType") val alertType: AlertType
)
