/*
 * Wraps an element's text, which Gson reads from the "$" key.
 */
package com.zenrivio.creditmonitoring.data.alertType

import com.google.gson.annotations.SerializedName

data class Type(
    @SerializedName("$")
    var empty: String
)
