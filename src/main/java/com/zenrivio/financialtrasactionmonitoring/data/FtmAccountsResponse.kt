/*
 * Wraps the list of Accounts read from the JSON key "accounts".
 */
package com.zenrivio.financialtrasactionmonitoring.data

import com.google.gson.annotations.SerializedName

data class FtmAccountsResponse (
  @SerializedName("accounts"     ) var accounts     : List<Accounts>
)
