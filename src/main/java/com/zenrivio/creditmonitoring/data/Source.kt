/*
 * Holds one source entry that Gson fills from capitalized JSON keys such as BorrowerKey and
 * Bureau.
 */
package com.zenrivio.creditmonitoring.data

import com.google.gson.annotations.SerializedName

/**
 * Only borrowerKey can be reassigned after parsing.
 */
data class Source (
	@SerializedName("BorrowerKey") var borrowerKey: String,
	@SerializedName("Bureau") val bureau: AccountDesignator,
	@SerializedName("InquiryDate") val inquiryDate: InquiryDate,
	@SerializedName("Reference") val reference: InquiryDate
)
