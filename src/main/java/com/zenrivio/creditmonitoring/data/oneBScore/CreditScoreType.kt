/*
 * Gson model for one credit score entry: score, name and rank as strings, a list of factors, and
 * nested model and source objects.
 */
package com.zenrivio.creditmonitoring.data.oneBScore

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent keys yield an empty list or pre-built nested objects,
 * while an explicit JSON null still gives null.
 */
data class CreditScoreType(
    @SerializedName("@riskScore")
    var riskScore: String? = null,
    @SerializedName("@scoreName")
    var scoreName: String? = null,
    @SerializedName("@populationRank")
    var populationRank: String? = null,
    @SerializedName("CreditScoreFactor")
    var creditScoreFactor: ArrayList<CreditScoreFactor> = arrayListOf(),
    @SerializedName("CreditScoreModel")
    var creditScoreModel: CreditScoreModel? = CreditScoreModel(),
    @SerializedName("Source")
    var source: Source? = Source()
)
