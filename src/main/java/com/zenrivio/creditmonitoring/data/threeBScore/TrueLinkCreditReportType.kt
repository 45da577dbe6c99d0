/*
 * Models a whole credit report that Gson builds from JSON: flags from "@" keys, one borrower,
 * lists of public records, inquiries, messages, subscribers and trade lines, and single summary,
 * source and check sections. Only the public record and inquiry lists are read through
 * ListTypeAdapterFactory; the other lists use Gson's default handling.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.ListTypeAdapterFactory
import com.zenrivio.creditmonitoring.data.PublicRecordPartition

import java.util.ArrayList

/**
 * Borrower is the only field without a default, so any construction in code must pass it. Gson
 * matches each key string exactly as written, and "TradeLinePartition_one" fills one partition
 * separate from the tradeLinePartition list.
 */
data class TrueLinkCreditReportType(

	@field:SerializedName("@FraudIndicator")
	var fraudIndicator: String? = null,

    @field:SerializedName("@DeceasedIndicator")
    var deceasedIndicator: String? = null,

	@field:SerializedName("Borrower")
	var borrower: Borrower,
	
	@field:SerializedName("PulblicRecordPartition")
	@JsonAdapter(ListTypeAdapterFactory::class)
	var publicRecordPartition : ArrayList<PublicRecordPartition> = ArrayList(),

	@field:SerializedName("InquiryPartition")
	@JsonAdapter(ListTypeAdapterFactory::class)
	var inquiryPartition : ArrayList<InquiryPartition> = ArrayList(),

	@field:SerializedName("Message")
	var message: ArrayList<Message> = ArrayList(),

	@field:SerializedName("SafetyCheckPassed")
	var safetyCheckPassed: SafetyCheckPassed? = SafetyCheckPassed(),

	@field:SerializedName("SB168Frozen")
	var sB168Frozen: SB168Frozen? = SB168Frozen(),

	@field:SerializedName("Sources")
	var sources: Sources? = Sources(),

	@field:SerializedName("Subscriber")
	var subscriber: ArrayList<Subscriber> = ArrayList(),

	@field:SerializedName("Summary")
	var summary: Summary? = Summary(),

	@field:SerializedName("TradeLinePartition")
	var tradeLinePartition : ArrayList<TradeLinePartition> = ArrayList(),
	
	@field:SerializedName("TradeLinePartition_one")
	var tradeLinePartitionOne: TradeLinePartition = TradeLinePartition()	
)
