/*
 * Gson model for one credit score entry, holding the score, its name and population rank as
 * strings, plus a list of score factors and a model and source sub-object.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zenrivio.creditmonitoring.data.ListTypeAdapterFactory

/**
 * Every parameter has a default, so keys missing from the JSON keep these values, while an
 * explicit JSON null replaces them; creditScoreFactor is read through ListTypeAdapterFactory
 * instead of Gson's default list handling.
 */
data class CreditScoreType(
        @SerializedName("@riskScore") var riskScore: String? = null,
        @SerializedName("@scoreName") var scoreName: String? = null,
        @SerializedName("@populationRank") var populationRank: String? = null,
        @JsonAdapter(ListTypeAdapterFactory::class) @SerializedName("CreditScoreFactor") var creditScoreFactor: ArrayList<CreditScoreFactor?> = arrayListOf(),
        @SerializedName("CreditScoreModel") var creditScoreModel: CreditScoreModel? = CreditScoreModel(),
        @SerializedName("Source") var source: Source? = Source()
)
