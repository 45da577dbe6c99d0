/*
 * Gson maps the "GetAlertsResponseSuccess" and "Type" keys here. The success response is optional
 * and null by default, and the property shares its name with its class.
 */
package com.zenrivio.creditmonitoring.data.alertType.nclmPayDayLoan

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class LoanAccountStatusChangeBundleComponent(
    @SerializedName("GetAlertsResponseSuccess")
    var getAlertsResponseSuccess: LoanAccountStatusChangeResponseSuccess? = null,
    @SerializedName("Type")
    var Type: Type
)
