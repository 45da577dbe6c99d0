/*
 * Describes a merchant read by Gson from JSON, holding a nested Address and category labels.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * When a key is missing, address falls back to a new Address and categoryLabel to an empty list,
 * not null.
 */
@Parcelize
data class Merchant(
    @SerializedName("id") var id: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("source") var source: String? = null,
    @SerializedName("address") var address: Address? = Address(),
    @SerializedName("categoryLabel")var categoryLabel: ArrayList<String> = arrayListOf(),
    @SerializedName("logoURL") var logoURL: String? = null
) : Parcelable
