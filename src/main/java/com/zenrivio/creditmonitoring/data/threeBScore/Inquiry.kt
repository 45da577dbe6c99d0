/*
 * Gson reads one inquiry entry from JSON into this model. Keys starting with "@" fill the plain
 * string fields, and "IndustryCode" and "Source" fill nested objects.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

/**
 * String fields stay null when their keys are absent. Both nested objects default to empty
 * instances, and source is declared non-null.
 */
data class Inquiry(
    @SerializedName("@inquiryDate")
    var inquiryDate: String? = null,
    @SerializedName("@subscriberName")
    var subscriberName: String? = null,
    @SerializedName("@subscriberNumber")
    var subscriberNumber: String? = null,
    @SerializedName("@bureau")
    var bureau: String? = null,
    @SerializedName("@inquiryType")
    var inquiryType: String? = null,
    @SerializedName("IndustryCode")
    var industryCode: IndustryCode? = IndustryCode(),
    @SerializedName("Source")
    var source: Source = Source()
)
