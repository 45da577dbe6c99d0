/*
 * Wraps the response's data array as a list of SMBResponseData entries.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class SMBStatusResponseModel(
    @SerializedName("data") var smbResponseData: List<SMBResponseData>
)
