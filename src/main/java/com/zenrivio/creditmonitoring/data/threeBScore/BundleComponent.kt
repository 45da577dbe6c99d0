/*
 * Describes one bundle part by its Type, with an optional credit score type and report type. A
 * missing Type key still yields Type().
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class BundleComponent(
    @SerializedName("Type")
    var Type: Type? = Type(),
    @SerializedName("CreditScoreType")
    var CreditScoreType: CreditScoreType? = null,
    @SerializedName("TrueLinkCreditReportType")
    var trueLinkCreditReportType: TrueLinkCreditReportType? = null
)
