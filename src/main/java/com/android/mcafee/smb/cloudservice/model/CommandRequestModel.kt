/*
 * Carries the device and provisioning ids, which Gson writes under the keys deviceRefId and
 * provisioningId.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class CommandRequestModel(@SerializedName("deviceRefId")  val cspClientId: String,
                               @SerializedName("provisioningId") val provisionId: String)
