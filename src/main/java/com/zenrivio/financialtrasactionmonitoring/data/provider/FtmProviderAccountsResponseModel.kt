/*
 * Response body whose "provider_accounts" array is parsed into ProviderAccount objects, which
 * start empty.
 */
package com.zenrivio.financialtrasactionmonitoring.data.provider

import com.google.gson.annotations.SerializedName

data class FtmProviderAccountsResponseModel(
    @SerializedName("provider_accounts")
    var providerAccount: ArrayList<ProviderAccount> = arrayListOf()
)
