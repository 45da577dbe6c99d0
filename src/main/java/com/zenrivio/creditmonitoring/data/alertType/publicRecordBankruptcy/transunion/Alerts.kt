/*
 * Wraps one AlertType object, not a list, under key AlertType.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy.transunion

import com.google.gson.annotations.SerializedName

data class Alerts (

    @SerializedName("AlertType")
    var alertType: AlertType
)
