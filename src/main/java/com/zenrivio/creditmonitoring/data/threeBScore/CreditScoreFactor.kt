/*
 * Gson decodes one score factor into two @-prefixed attributes, a nested Factor and a list of
 * FactorText entries.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.ListTypeAdapterFactory

/**
 * Unlike the string fields, factor defaults to a new Factor and factorTexts to an empty list, and
 * the list is read through ListTypeAdapterFactory.
 */
data class CreditScoreFactor(
        @SerializedName("@bureauCode") var bureauCode: String? = null,
        @SerializedName("@FactorType") var factorType: String? = null,
        @SerializedName("Factor") var factor: Factor? = Factor(),
        @SerializedName("FactorText")
        @JsonAdapter(ListTypeAdapterFactory::class)
        var factorTexts: ArrayList<FactorText> = ArrayList())
