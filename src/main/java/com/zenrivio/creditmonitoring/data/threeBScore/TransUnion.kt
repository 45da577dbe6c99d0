/*
 * Holds one bureau's account summary as Gson-mapped nullable strings, each read from a JSON key
 * that starts with "@".
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves its field null; counts and
 * balances stay as text, so callers must parse them before doing arithmetic.
 */
data class TransUnion(

	@field:SerializedName("@TotalAccounts")
	var totalAccounts: String? = null,

	@field:SerializedName("@OpenAccounts")
	var openAccounts: String? = null,

	@field:SerializedName("@CloseAccounts")
	var closeAccounts: String? = null,

	@field:SerializedName("@DelinquentAccounts")
	var delinquentAccounts: String? = null,

	@field:SerializedName("@DerogatoryAccounts")
	var derogatoryAccounts: String? = null,

	@field:SerializedName("@TotalBalances")
	var totalBalances: String? = null,

	@field:SerializedName("@TotalMonthlyPayments")
	var totalMonthlyPayments: String? = null,

	@field:SerializedName("@NumberOfRecords")
	var numberOfRecords: String? = null,

	@field:SerializedName("@NumberInLast2Years")
	var numberInLast2Years: String? = null
)
