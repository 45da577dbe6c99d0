/*
 * Gson model pairing a TrueLinkCreditReportType with a nullable Type; BundleComponents holds a
 * list of these.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class BundleComponent(
    @SerializedName("TrueLinkCreditReportType")
    var trueLinkCreditReportType: TrueLinkCreditReportType,
    @SerializedName("Type")
    var type: Type? = Type()
)
