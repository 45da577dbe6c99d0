/*
 * Gson model for a subscriber entry in the report. Name, telephone and subscriber code come from
 * "@"-prefixed JSON keys, while the address, industry code and source are nested objects.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.threeBScore.IndustryCode
import com.zenrivio.creditmonitoring.data.threeBScore.Source

data class Subscriber(
    @SerializedName("@name")
    var name: String? = null,

    @SerializedName("@telephone")
    var telephone: String? = null,


    @SerializedName("@subscriberCode")
    var subscriberCode: String? = null,

    @SerializedName("CreditAddress")
    var creditAddress: CreditAddress? = null,

    @SerializedName("IndustryCode")
    var industryCode: IndustryCode? = IndustryCode(),

    @SerializedName("Source")
    var source: Source? = Source(),
) {
    /**
     * Labels the industry code and source with capitalized names that match their JSON keys, not
     * the property names.
     */
    override fun toString(): String {
        return "Subscriber(name=$name, telephone=$telephone, subscriberCode=$subscriberCode, creditAddress=$creditAddress, IndustryCode=$industryCode, Source=$source)"
    }
}
