/*
 * Holds one credit inquiry parsed by Gson; names starting with @ are JSON attribute keys, and the
 * others are nested objects.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON keep these values.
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
