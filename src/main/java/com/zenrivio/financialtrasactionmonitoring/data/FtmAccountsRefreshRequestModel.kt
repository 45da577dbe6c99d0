/*
 * Lists provider account ids under the "provider_account_ids" key, starting as an empty list that
 * Gson writes as [].
 */
package com.zenrivio.financialtrasactionmonitoring.data

import com.google.gson.annotations.SerializedName

data class FtmAccountsRefreshRequestModel (
    @SerializedName("provider_account_ids")
    var providerAccountIds: ArrayList<String> = ArrayList()
)
