/*
 * Records a borrower key with bureau, inquiry date and reference objects; every parameter has a
 * default, so missing keys leave empty objects.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("BorrowerKey")
    var borrowerKey: String? = null,
    @SerializedName("Bureau")
    var bureau: Bureau = Bureau(),
    @SerializedName("InquiryDate")
    var inquiryDate: InquiryDate = InquiryDate(),
    @SerializedName("Reference")
    var reference: Reference = Reference()
)
