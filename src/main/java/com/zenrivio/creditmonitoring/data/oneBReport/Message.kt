/*
 * Message whose @text is an attribute string; Code and Type default to empty objects.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("@text")
    var text: String? = null,
    @SerializedName("Code")
    var code: Code? = Code(),
    @SerializedName("Type")
    var type: Type? = Type()
)
