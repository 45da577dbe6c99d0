/*
 * Holds one postal address from a credit report, filled by Gson from JSON whose keys carry an "@"
 * prefix.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, so a key missing from the JSON leaves that
 * field null.
 */
data class CreditAddress (
        @SerializedName("@city") var city: String? = null,
        @SerializedName("@direction") var direction: String? = null,
        @SerializedName("@houseNumber") var houseNumber: String? = null,
        @SerializedName("@postDirection") var postDirection: String? = null,
        @SerializedName("@stateCode") var stateCode: String? = null,
        @SerializedName("@streetName") var streetName: String? = null,
        @SerializedName("@streetType") var streetType: String? = null,
        @SerializedName("@unit") var unit: String? = null,
        @SerializedName("@postalCode") var postalCode: String? = null,
        @SerializedName("@unparsedStreet") var unparsedStreet: String? = null
)
