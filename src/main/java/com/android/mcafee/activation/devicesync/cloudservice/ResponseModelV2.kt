/*
 * Holds the reply's ttl value, which Gson reads as a String.
 */
package com.android.mcafee.activation.devicesync.cloudservice

import com.google.gson.annotations.SerializedName

data class ResponseModelV2(@SerializedName("ttl") val ttl: String)
