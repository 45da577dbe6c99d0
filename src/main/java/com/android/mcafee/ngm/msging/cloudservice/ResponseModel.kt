/*
 * Response body for the v1 call, which Gson fills from the sessionid and cards keys.
 */
package com.android.mcafee.ngm.msging.cloudservice

import com.google.gson.annotations.SerializedName

data class ResponseModel(
    @SerializedName("sessionid") var sessionId: String,
    @SerializedName("cards") var cardDetailList: List<Card>
)
