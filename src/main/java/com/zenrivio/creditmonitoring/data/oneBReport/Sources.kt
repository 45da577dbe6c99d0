/*
 * Groups a Source with bureau, inquiry date and original data; only bureau and originalData have
 * defaults.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class Sources(
    @SerializedName("Source")
    var source: Source,
    @SerializedName("Bureau")
    var bureau: Bureau? = Bureau(),
    @SerializedName("InquiryDate")
    var inquiryDate: InquiryDate,
    @SerializedName("OriginalData")
    var originalData: OriginalData? = OriginalData()
)
