/*
 * Maps a collection trade: the payment amount stays a string, and credit type is read from
 * "creditType" or "CreditType".
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class CollectionTrade(

    @SerializedName("@originalCreditor") var originalCreditor: String,
    @SerializedName("@actualPaymentAmount") var actualPaymentAmount: String,
    @SerializedName(value = "creditType", alternate = ["CreditType"]) var creditType: CreditType
)
