/*
 * Wraps one Inquiry read from the JSON key Inquiry, defaulting to empty.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class InquiryPartition(
    @SerializedName("Inquiry")
    var Inquiry: Inquiry = Inquiry()
)
