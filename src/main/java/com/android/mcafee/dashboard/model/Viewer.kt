/*
 * Links a viewer id to a card id with an integer order, mapped via Gson.
 */
package com.android.mcafee.dashboard.model

import com.google.gson.annotations.SerializedName

data class Viewer(
	@SerializedName("id") var id: String,
	@SerializedName("card_id") var cardId: String,
	@SerializedName("order") var order: Int
)
