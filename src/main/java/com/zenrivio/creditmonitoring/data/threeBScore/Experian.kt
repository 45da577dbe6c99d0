/*
 * Holds summary counts and totals that Gson reads from JSON keys prefixed with "@". Every value
 * stays a nullable String, so callers must parse numbers themselves.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also gives the class a no-argument constructor for
 * Gson, and a missing key leaves its field null.
 */
data class Experian (
    @SerializedName("@NumberOfRecords")
    var numberOfRecords: String? = null,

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

    @SerializedName("@NumberInLast2Years")
    var numberInLast2Years: String? = null
)
