/*
 * Request body that sends provider ids as strings under "provider_ids", which starts empty.
 */
package com.zenrivio.financialtrasactionmonitoring.data.provider

import com.google.gson.annotations.SerializedName

data class FtmProviderAccountsRequestModel(
    @SerializedName("provider_ids")
    var providerIds: ArrayList<String> = arrayListOf()
)
