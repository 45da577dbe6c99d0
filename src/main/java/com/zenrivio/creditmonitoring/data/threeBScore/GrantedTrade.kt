/*
 * Holds one granted trade line as Gson parses it from JSON. Keys starting with "@" map to plain
 * string fields, so counts, amounts, dates and term lengths arrive as raw text that callers must
 * parse themselves. The remaining keys map to nested objects.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can use that
 * constructor, so keys missing from the JSON keep these defaults: most nested objects start as
 * empty instances, while payStatusHistory stays null. An explicit JSON null still leaves any of
 * them null.
 */
data class GrantedTrade(
    @SerializedName("@termMonths")
    var termMonths: String? = null,

    @SerializedName("@monthsReviewed")
    var monthsReviewed: String? = null,

    @SerializedName("@monthlyPayment")
    var monthlyPayment: String? = null,

    @SerializedName("@late90Count")
    var late90Count: String? = null,

    @SerializedName("@late60Count")
    var late60Count: String? = null,

    @SerializedName("@dateLastPayment")
    var dateLastPayment: String? = null,

    @SerializedName("@worstPatStatusCount")
    var worstPatStatusCount: String? = null,

    @SerializedName("@collateral")
    var collateral: String? = null,

    @SerializedName("@amountPastDue")
    var amountPastDue: String? = null,

    @SerializedName("@late30Count")
    var late30Count: String? = null,

    @SerializedName("AccountType")
    var accountType: AccountType? = AccountType(),

    @SerializedName("CreditLimit")
    var creditLimit: CreditLimit? = CreditLimit(),

    @SerializedName("CreditType")
    var creditType: CreditType? = CreditType(),

    @SerializedName("PaymentFrequency")
    var paymentFrequency: PaymentFrequency? = PaymentFrequency(),

    @SerializedName("PayStatusHistory")
    var payStatusHistory: PayStatusHistory? = null,

    @SerializedName("TermType")
    var termType: TermType? = TermType(),

    @SerializedName("WorstPayStatus")
    var worstPayStatus: WorstPayStatus? = WorstPayStatus()

)
