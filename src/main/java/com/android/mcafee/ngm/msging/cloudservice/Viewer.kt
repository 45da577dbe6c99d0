/*
 * Gson model tying a viewer id to a card_id and an integer order.
 */
package com.android.mcafee.ngm.msging.cloudservice

import com.google.gson.annotations.SerializedName

data class Viewer(
        @SerializedName("id")
        var id: String,
        @SerializedName("card_id")
        var cardId: String,
        @SerializedName("order")
        var order: Int)
