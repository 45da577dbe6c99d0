/*
 * Parcelable Gson model of one named feature and its limit.
 */
package com.android.mcafee.purchase.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * When Kotlin code builds a Feature without a limit, the limit is an empty string.
 */
@Parcelize
data class Feature (
    @SerializedName("limit") val limit: String = "",
    @SerializedName("name") val name: String,
) : Parcelable {

    override fun toString(): String {
        return "{limit : $limit, name: $name}"
    }
}
