/*
 * Groups the inquiry, public record and tradeline summaries that Gson reads under their matching
 * keys.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

/**
 * Absent keys yield empty summaries, not null.
 */
data class Summary(

    @SerializedName("InquirySummary")
    var InquirySummary: InquirySummary? = InquirySummary(),

    @SerializedName("PublicRecordSummary")
    var PublicRecordSummary: PublicRecordSummary? = PublicRecordSummary(),

    @SerializedName("TradelineSummary")
    var TradelineSummary: TradelineSummary? = TradelineSummary()
)
