/*
 * Gson maps a segment's JSON "id" and "name" keys onto these fields.
 */
package com.android.mcafee.ui.dashboard.model

import com.google.gson.annotations.SerializedName

data class TargetSegment(
  @SerializedName("id") var id: Int,
  @SerializedName("name") var name: String
)
