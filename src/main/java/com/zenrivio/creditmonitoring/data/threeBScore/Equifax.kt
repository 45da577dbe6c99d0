/*
 * Gson model of account summary figures: record and account counts, balances, monthly payments and
 * a two-year count.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

/**
 * Every figure, counts and totals included, is kept as a nullable String, so callers must parse it
 * to a number themselves and handle null or non-numeric text.
 */
data class Equifax(

        @SerializedName("@NumberOfRecords") var numberOfRecords: String? = null,
        @SerializedName("@TotalAccounts") var totalAccounts: String? = null,
        @SerializedName("@OpenAccounts") var openAccounts: String? = null,
        @SerializedName("@CloseAccounts") var closeAccounts: String? = null,
        @SerializedName("@DelinquentAccounts") var delinquentAccounts: String? = null,
        @SerializedName("@DerogatoryAccounts") var derogatoryAccounts: String? = null,
        @SerializedName("@TotalBalances") var totalBalances: String? = null,
        @SerializedName("@TotalMonthlyPayments") var totalMonthlyPayments: String? = null,
        @SerializedName("@NumberInLast2Years") var numberInLast2Years: String? = null

)
