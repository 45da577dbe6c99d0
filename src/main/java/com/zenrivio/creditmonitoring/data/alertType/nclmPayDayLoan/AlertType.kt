/*
 * Gson fills this from keys with a d3p1 prefix: an optional current-version string, the generic
 * alert body and its processed date.
 */
package com.zenrivio.creditmonitoring.data.alertType.nclmPayDayLoan

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.alertType.Type

data class AlertType(
    @SerializedName("@d3p1:currentversion")
    var d3p1CurrentVersion: String? = null,
    @SerializedName("d3p1:GenericAlert")
    var d3p1GenericAlert: D3p1GenericAlert,
    @SerializedName("d3p1:ProcessedDate")
    var d3p1ProcessedDate: Type
)
