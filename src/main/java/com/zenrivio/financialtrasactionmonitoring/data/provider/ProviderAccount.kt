/*
 * Provider account with integer ids, a status string and its Dataset entries, which are an empty
 * list by default.
 */
package com.zenrivio.financialtrasactionmonitoring.data.provider

import com.google.gson.annotations.SerializedName

data class ProviderAccount(
    @SerializedName("id")
    var id: Int,
    @SerializedName("providerId")
    var providerId: Int,
    @SerializedName("status")
    var status: String,
    @SerializedName("dataset")
    var dataset: ArrayList<Dataset> = arrayListOf()
)
