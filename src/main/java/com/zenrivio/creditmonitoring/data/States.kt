/*
 * Parcelable holder for a state's name and sort_name read from JSON; both stay null when absent.
 */
package com.zenrivio.creditmonitoring.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class States(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("sort_name")
    var sortName: String? = null,
) : Parcelable
