/*
 * Describes one credit score entry, mapping "@"-prefixed JSON keys to string attributes and plain
 * keys to nested model, no-score-reason and source objects.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

/**
 * Score and rank values stay strings, so numeric use needs parsing.
 */
data class CreditScore (
        @SerializedName("@riskScore") var riskScore: String? = null,
        @SerializedName("@scoreName") var scoreName: String? = null,
        @SerializedName("@populationRank") var populationRank: String? = null,
        @SerializedName("CreditScoreModel") var CreditScoreModel: CreditScoreModel? = CreditScoreModel(),
        @SerializedName("NoScoreReason") var NoScoreReason: NoScoreReason? = NoScoreReason(),
        @SerializedName("Source") var Source: Source
)
