/*
 * Holds a segment's numeric id and name, mapped by Gson field names.
 */
package com.android.mcafee.dashboard.model

import com.google.gson.annotations.SerializedName

data class TargetSegment(
        @SerializedName("id") var id: Int,
        @SerializedName("name") var name: String
)
