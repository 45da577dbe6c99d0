/*
 * Models the root of a credit report that Gson fills from JSON: the borrower, sources and summary,
 * plus lists of public records, inquiries, subscribers and trade lines.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.ListTypeAdapterFactory
import com.zenrivio.creditmonitoring.data.PublicRecordPartition

/**
 * Only the public record and inquiry lists go through ListTypeAdapterFactory. Because borrower and
 * sources have no defaults, Kotlin makes no no-arg constructor, so Gson skips the constructor,
 * leaving missing keys null and ignoring the list and Summary() defaults.
 */
data class TrueLinkCreditReportType(
    @SerializedName("Borrower")
    var borrower: Borrower,

    @JsonAdapter(ListTypeAdapterFactory::class)
    @SerializedName("PulblicRecordPartition")
    var publicRecordPartition: ArrayList<PublicRecordPartition> = arrayListOf(),

    @JsonAdapter(ListTypeAdapterFactory::class)
    @SerializedName("InquiryPartition")
    var inquiryPartition: ArrayList<InquiryPartition> = arrayListOf(),

    @SerializedName("Subscriber")
    var subscriber: ArrayList<Subscriber> = arrayListOf(),

    @SerializedName("Sources")
    var sources: Sources,

    @SerializedName("Summary")
    var summary: Summary? = Summary(),

    @SerializedName("TradeLinePartition")
    var tradeLinePartition: ArrayList<TradeLinePartition> = arrayListOf(),

    @SerializedName("TradeLinePartition_one")
    var tradeLinePartitionOne: TradeLinePartition? = null
)
