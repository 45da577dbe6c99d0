/*
 * Wraps the list of AccountInsights found under the JSON key "insights".
 */
package com.zenrivio.financialtrasactionmonitoring.data

import com.google.gson.annotations.SerializedName

data class FTMNewAccountsResponse (
  @SerializedName("insights"     ) var insights     : List<AccountInsights>
)
