/*
 * Models one borrower as Gson maps it from JSON. Keys must match the annotated names exactly,
 * "@SocialSecurityNumber" included. Births, addresses, credit statements and names are each read
 * through ListTypeAdapterFactory instead of Gson's default list handling.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.ListTypeAdapterFactory
import com.zenrivio.creditmonitoring.data.oneBReport.BorrowerName
import com.zenrivio.creditmonitoring.data.oneBReport.CreditStatement

/**
 * Every property has a default, so Kotlin gives the class a no-arg constructor. Gson uses it, so
 * absent keys leave empty lists and a null number.
 */
data class Borrower(
    @SerializedName("@SocialSecurityNumber")
    var SocialSecurityNumber: String? = null,
    @JsonAdapter(ListTypeAdapterFactory::class)
    @SerializedName("Birth")
    var Birth: ArrayList<Birth> = arrayListOf(),
    @JsonAdapter(ListTypeAdapterFactory::class)
    @SerializedName("BorrowerAddress")
    var BorrowerAddress: ArrayList<BorrowerAddress> = arrayListOf(),
    @JsonAdapter(ListTypeAdapterFactory::class)
    @SerializedName("CreditStatement")
    var CreditStatement: ArrayList<CreditStatement> = arrayListOf(),
    @JsonAdapter(ListTypeAdapterFactory::class)
    @SerializedName("BorrowerName")
    var BorrowerName: ArrayList<BorrowerName> = arrayListOf()
)
