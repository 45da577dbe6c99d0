/*
 * Wraps a JSON value stored under the "$" key.
 */
package com.zenrivio.creditmonitoring.data.alertType.enhancedAlertData

import com.google.gson.annotations.SerializedName

data class Type(
    @SerializedName("$")
    val empty: String? = null
)
