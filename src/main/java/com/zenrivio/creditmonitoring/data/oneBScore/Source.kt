/*
 * Gson model for a score's source: a borrower key plus bureau, inquiry-date and reference objects,
 * each pre-created by default.
 */
package com.zenrivio.creditmonitoring.data.oneBScore

import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("BorrowerKey")
    var BorrowerKey: String? = null,
    @SerializedName("Bureau")
    var Bureau: Bureau? = Bureau(),
    @SerializedName("InquiryDate")
    var InquiryDate: InquiryDate? = InquiryDate(),
    @SerializedName("Reference")
    var Reference: Reference? = Reference()
)
