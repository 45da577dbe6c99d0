/*
 * Holds an asset as Gson parses it from JSON, and Parcelize makes it Parcelable so it can be
 * passed between Android components.
 */
package com.zenrivio.dws.einstein.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Asset(
    @SerializedName("label")
    val label: String?,
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("publicId")
    val publicId: String,
    @SerializedName("value")
    val value: Value?
) : Parcelable
