/*
 * Gson maps JSON "id", "card_id" and "order" onto these fields.
 */
package com.android.mcafee.ui.dashboard.model

import com.google.gson.annotations.SerializedName

data class Viewer(
  @SerializedName("id") var id: String,
  @SerializedName("card_id") var cardId: String,
  @SerializedName("order") var order: Int
)
