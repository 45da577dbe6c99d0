/*
 * Gson maps one source entry: a borrower key plus bureau, inquiry date and reference objects.
 */
package com.zenrivio.creditmonitoring.data.threeBScore

import com.google.gson.annotations.SerializedName

/**
 * Missing nested keys leave empty default objects rather than null.
 */
data class Source (
    @SerializedName("BorrowerKey")
    var BorrowerKey: String? = null,
    @SerializedName("Bureau")
    var Bureau: Bureau? = Bureau(),
    @SerializedName("InquiryDate")
    var InquiryDate: InquiryDate? = InquiryDate(),
    @SerializedName("Reference")
    var Reference: Reference? = Reference()
)
