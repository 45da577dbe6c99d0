/*
 * Gson body holding one app id, serialized under csp_app_id.
 */
package com.android.mcafee.activation.DeviceLicenseSync.cloudservice

import com.google.gson.annotations.SerializedName

data class RequestModel(
        @SerializedName("csp_app_id")
        val cspAppId: String
)
