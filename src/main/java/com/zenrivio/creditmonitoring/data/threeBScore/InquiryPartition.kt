/*
 * Wraps a single Inquiry read by Gson from the "Inquiry" key.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

data class InquiryPartition(
    @SerializedName("Inquiry")
    var Inquiry: Inquiry = Inquiry()
)
