/*
 * Gson maps each JSON key onto a nullable field; Parcelize lets the object pass through Android
 * Intents and Bundles.
 */
package com.zenrivio.dws.einstein.data

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * Every field defaults to null, so omitted keys stay null.
 */
@Parcelize
data class Meta(
    @SerializedName("created")
    val created: String? = null,
    @SerializedName(value = "dwsMonitor") val dwsMonitor: String? = null,
    @SerializedName("lastUpdated") val lastUpdated: String? = null,
    @SerializedName("masked") val masked: Boolean? = null,
    @SerializedName("ownerValidated") val ownerValidated: Boolean? = null,
    @SerializedName("type")
    val type: String? = null) : Parcelable
