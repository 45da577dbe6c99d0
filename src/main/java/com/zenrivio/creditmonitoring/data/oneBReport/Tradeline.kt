/*
 * Holds one tradeline of a credit report in the shape Gson reads it. @SerializedName maps each
 * JSON key to a property. Keys starting with @ carry scalar values such as balances, dates and the
 * account number, all kept as raw strings with no parsing. Capitalised keys carry nested sections
 * held as their own model objects.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.ListTypeAdapterFactory

import java.util.ArrayList

/**
 * Every property except source has a default, so a Kotlin caller must pass source. Nested sections
 * start as empty instances, except collectionTrade, which starts null. Remark starts as an empty
 * list, and its JSON is read through ListTypeAdapterFactory instead of Gson's own list handling.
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

    @SerializedName("Remark")
    @JsonAdapter(ListTypeAdapterFactory::class)
    var remark: ArrayList<Remark> = arrayListOf(),

    @SerializedName("Source")
    var source: Source,

    @SerializedName("VerificationIndicator")
    var verificationIndicator: VerificationIndicator? = VerificationIndicator(),

    @SerializedName("CollectionTrade")
    var collectionTrade: CollectionTrade? = null
)
