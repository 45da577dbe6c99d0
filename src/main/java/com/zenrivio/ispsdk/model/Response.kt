/*
 * Holds fields shared by response bodies: the transaction_id read from the server and an optional
 * info map.
 */
package com.zenrivio.ispsdk.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class Response {
    @SerializedName("transaction_id")
    @Expose
    var transactionId: String = ""

    @SerializedName("info")
    @Expose
    var info: Map<String, Any>? = null
}
