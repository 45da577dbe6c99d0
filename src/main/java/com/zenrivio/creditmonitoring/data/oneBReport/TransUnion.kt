/*
 * Holds one bureau's account and record summary as Gson reads it from JSON, with each property
 * bound to a key that begins with "@".
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

/**
 * Every value, counts and balances included, is a nullable String that defaults to null, so
 * callers must parse numbers themselves and handle null.
 */
data class TransUnion(
    @SerializedName("@TotalAccounts")
    var totalAccounts: String? = null,
    @SerializedName("@OpenAccounts")
    var openAccounts: String? = null,
    @SerializedName("@CloseAccounts")
    var closeAccounts: String? = null,
    @SerializedName("@DelinquentAccounts")
    var delinquentAccounts: String? = null,
    @SerializedName("@DerogatoryAccounts")
    var derogatoryAccounts: String? = null,
    @SerializedName("@TotalBalances")
    var totalBalances: String? = null,
    @SerializedName("@TotalMonthlyPayments")
    var totalMonthlyPayments: String? = null,
    @SerializedName("@NumberOfRecords")
    var numberOfRecords: String? = null,
    @SerializedName("@NumberInLast2Years")
    var numberInLast2Years: String? = null
)
