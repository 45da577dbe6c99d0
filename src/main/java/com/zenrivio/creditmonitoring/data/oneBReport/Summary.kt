/*
 * Groups the report's inquiry, public-record and tradeline summaries, each read by Gson from its
 * own JSON key.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

/**
 * Each part defaults to an empty instance, so an absent key yields an empty object instead of
 * null.
 */
data class Summary(
    @SerializedName("InquirySummary")
    var inquirySummary: InquirySummary? = InquirySummary(),

    @SerializedName("PublicRecordSummary")
    var publicRecordSummary: PublicRecordSummary? = PublicRecordSummary(),

    @SerializedName("TradelineSummary")
    var tradelineSummary: TradelineSummary? = TradelineSummary(),
) {
    override fun toString(): String {
        return "Summary(inquirySummary=$inquirySummary, publicRecordSummary=$publicRecordSummary, tradelineSummary=$tradelineSummary)"
    }
}
