/*
 * Gson maps a subscriber: name, telephone and code attributes, plus address, industry code and
 * source objects.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

/**
 * A missing CreditAddress stays null, while IndustryCode and Source fall back to empty objects.
 */
data class Subscriber (
    @SerializedName("@name")
    var name: String? = null,
    @SerializedName("@telephone")
    var telephone: String? = null,
    @SerializedName("@subscriberCode")
    var subscriberCode: String? = null,
    @SerializedName("CreditAddress")
    var creditAddress: CreditAddress? = null,
    @SerializedName("IndustryCode")
    var IndustryCode: IndustryCode? = IndustryCode(),
    @SerializedName("Source")
    var Source: Source? = Source()
)
