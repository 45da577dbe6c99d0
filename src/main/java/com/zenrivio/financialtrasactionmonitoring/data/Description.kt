/*
 * Holds simple and original description text; both are nullable and default to null, so a missing
 * JSON key leaves that field null.
 */
package com.zenrivio.financialtrasactionmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Description(
    @SerializedName("simple")
    var simple: String? =null,
    @SerializedName("original")
    var original: String? =null
    ):Parcelable
