/*
 * Gson model reading the device_status string from a response.
 */
package com.android.mcafee.activation.DeviceLicenseSync.cloudservice

import com.google.gson.annotations.SerializedName

data class ResponseModel(@SerializedName("device_status")
                         val device_status: String)
