/*
 * Gson model of one borrower that ties the social security number, birth, address and credit
 * statement to lists of names and credit scores.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.ListTypeAdapterFactory

/**
 * Both lists are read through ListTypeAdapterFactory. Their empty defaults apply only when built
 * in Kotlin code, because without a no-argument constructor Gson skips it and a missing key leaves
 * them null.
 */
data class Borrower(
    @SerializedName("@SocialSecurityNumber")
    var socialSecurityNumber: String,
    @SerializedName("Birth")
    var Birth: Birth,
    @SerializedName("BorrowerAddress")
    var BorrowerAddress: BorrowerAddress,

    @JsonAdapter(ListTypeAdapterFactory::class)
    @SerializedName("BorrowerName")
    var BorrowerName: ArrayList<BorrowerName> = arrayListOf(),

    @JsonAdapter(ListTypeAdapterFactory::class)
    @SerializedName("CreditScore")
    var CreditScore: ArrayList<CreditScore> = arrayListOf(),

    @SerializedName("CreditStatement")
    var CreditStatement: CreditStatement
)
