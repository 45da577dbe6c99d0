/*
 * Gson model of a message: its "@text" attribute with nested code and type objects.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("@text")
    var text: String? = null,
    @SerializedName("Code")
    var Code: Code? = Code(),
    @SerializedName("Type")
    var Type: Type? = Type()
)
