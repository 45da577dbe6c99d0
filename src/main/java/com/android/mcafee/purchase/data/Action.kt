/*
 * Parcelable model of an action read by Gson, with a required type and an optional URL and email
 * flag.
 */
package com.android.mcafee.purchase.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Action (
    @SerializedName("type") val type: String,
    @SerializedName("url") val url: String?,
    @SerializedName("addloginemailtourl") val shouldAddEmailInURL: String?
) : Parcelable {
    /**
     * The output labels the flag with its JSON key addloginemailtourl, not the property name, and
     * prints any null field as null.
     */
    override fun toString(): String {
        return "{type : $type, url: $url, addloginemailtourl: $shouldAddEmailInURL}"
    }
}
