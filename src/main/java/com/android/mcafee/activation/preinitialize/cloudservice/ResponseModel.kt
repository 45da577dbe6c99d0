/*
 * Top-level Gson model of the prepare response: sd info and the legal document list.
 */
package com.android.mcafee.activation.preinitialize.cloudservice

import com.google.gson.annotations.SerializedName

data class ResponseModel(
    @SerializedName("sd_info") val sd_info: Sd_info,
    @SerializedName("legal_info") val legal_info: List<Legal_info>
)
