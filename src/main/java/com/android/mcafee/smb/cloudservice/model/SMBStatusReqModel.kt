/*
 * Request body sending an account reference ID under the accountRefId key, together with an info
 * string.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class SMBStatusReqModel(
    @SerializedName("accountRefId") var userRefID: String,
    @SerializedName("info") val info :String
)
