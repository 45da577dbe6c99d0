/*
 * Carries an alert's available date and fraud indicator as Type values, and links down to
 * D3p1TUCAlertsDetail, the step toward the bankruptcy fields.
 */
package com.zenrivio.creditmonitoring.data.alertType.publicRecordBankruptcy.transunion

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class D3p1TUCAlert(

    @SerializedName("d3p1:AvailableDate")
    var d3p1AvailableDate: Type,

    @SerializedName("d3p1:FraudIndicator")
    var d3p1FraudIndicator: Type,

    @SerializedName("d3p1:TUCAlertsDetail")
    var d3p1TUCAlertsDetail: D3p1TUCAlertsDetail
)
