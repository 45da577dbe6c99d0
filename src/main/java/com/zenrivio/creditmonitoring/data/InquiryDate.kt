/*
 * Wraps one string read from a JSON object's "$" key.
 */
package com.zenrivio.creditmonitoring.data

import com.google.gson.annotations.SerializedName

data class InquiryDate(
        @SerializedName("\$")
        val empty : String
)
