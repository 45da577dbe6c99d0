/*
 * Root of the success response; its Alerts opens the AlertType chain.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy.transunion

import com.google.gson.annotations.SerializedName

data class PublicRecordBankruptcyTUCAlertsResponseSuccess(

    @SerializedName("Alerts")
    var alerts: Alerts
)
