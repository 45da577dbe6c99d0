/*
 * Pairs a credit report statement's text with its source and statement type, mapped by Gson.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class CreditStatement (
        @SerializedName("@statement") val statement : String,
        @SerializedName("Source") val source : Source,
        @SerializedName("StatementType") val statementType : StatementType
)
