/*
 * Holds one granted trade record as Gson reads it from report JSON. Keys that start with @ fill
 * the plain string fields, and capitalized keys fill nested objects. Counts, amounts, terms and
 * dates all stay as nullable strings, so any caller must parse them and handle null itself.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use.
 * Nested objects missing from the JSON then stay as empty instances, but an explicit JSON null
 * still sets them to null.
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
	var payStatusHistory: PayStatusHistory? = PayStatusHistory(),

	@SerializedName("TermType")
	var termType: TermType? = TermType(),

	@SerializedName("WorstPayStatus")
	var worstPayStatus: WorstPayStatus? = WorstPayStatus()
)
