/*
 * Gson model of a remark: optional custom text plus a RemarkCode that defaults to an empty
 * instance.
 */
package com.zenrivio.creditmonitoring.data.oneBReport

import com.google.gson.annotations.SerializedName

data class Remark(

    @SerializedName("@customRemark")
    var customRemark: String? = null,
    @SerializedName("RemarkCode")
    var remarkCode: RemarkCode? = RemarkCode()
)
