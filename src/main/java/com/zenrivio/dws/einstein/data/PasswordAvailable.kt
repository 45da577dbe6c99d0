/*
 * Holds a key and a status string read from JSON; both default to empty strings rather than null.
 */
package com.zenrivio.dws.einstein.data

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class PasswordAvailable(
    @SerializedName("key")
    val key: String = "",
    @SerializedName("status")
    val status: String = ""
) : Parcelable
