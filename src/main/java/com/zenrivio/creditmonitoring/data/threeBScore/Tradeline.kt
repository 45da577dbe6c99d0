/*
 * Holds one tradeline that Gson reads from JSON. Scalar fields bind to keys prefixed with "@", and
 * nested objects bind to keys that start with a capital letter. Every value is nullable. Every
 * scalar, balances and dates included, stays a raw String, so any numeric or date handling has to
 * parse it first.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.oneBReport.CollectionTrade

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor and Gson keeps these
 * defaults for keys the JSON lacks. A key sent as null still overwrites the default with null. The
 * nested sections start as empty instances, but collectionTrade starts as null, so callers must
 * null-check it.
 */
data class Tradeline(
    @SerializedName("@subscriberCode")
    var subscriberCode: String? = null,
    @SerializedName("@highBalance")
    var highBalance: String? = null,
    @SerializedName("@dateVerified")
    var dateVerified: String? = null,
    @SerializedName("@dateReported")
    var dateReported: String? = null,
    @SerializedName("@dateOpened")
    var dateOpened: String? = null,
    @SerializedName("@accountNumber")
    var accountNumber: String? = null,
    @SerializedName("@dateAccountStatus")
    var dateAccountStatus: String? = null,
    @SerializedName("@currentBalance")
    var currentBalance: String? = null,
    @SerializedName("@creditorName")
    var creditorName: String? = null,
    @SerializedName("@position")
    var position: String? = null,
    @SerializedName("@dateClosed")
    var dateClosed: String? = null,
    @SerializedName("@bureau")
    var bureau: String? = null,
    @SerializedName("AccountCondition")
    var accountCondition: AccountCondition? = AccountCondition(),
    @SerializedName("AccountDesignator")
    var accountDesignator: AccountDesignator? = AccountDesignator(),
    @SerializedName("DisputeFlag")
    var disputeFlag: DisputeFlag? = DisputeFlag(),
    @SerializedName("GrantedTrade")
    var grantedTrade: GrantedTrade? = GrantedTrade(),
    @SerializedName("IndustryCode")
    var industryCode: IndustryCode? = IndustryCode(),
    @SerializedName("OpenClosed")
    var openClosed: OpenClosed? = OpenClosed(),
    @SerializedName("PayStatus")
    var payStatus: PayStatus? = PayStatus(),
    @SerializedName("Source")
    var source: Source? = Source(),
    @SerializedName("VerificationIndicator")
    var VerificationIndicator: VerificationIndicator? = VerificationIndicator(),
    @SerializedName("CollectionTrade")
    var collectionTrade: CollectionTrade? = null //No collection trades
)
