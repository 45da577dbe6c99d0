/*
 * Gson-mapped card entry holding an id and an order value.
 */
package com.android.mcafee.ngm.msging.cloudservice

import com.google.gson.annotations.SerializedName

data class Card(
    @SerializedName("id") var id: String,
    @SerializedName("order") var order: Int
)
