/*
 * JSON request body whose SerializedName annotations fix the wire keys; any field may be null.
 */
package com.android.mcafee.activation.authstrategy.cloudservice

import com.google.gson.annotations.SerializedName

data class RequestModel(@SerializedName("handle") val handle: String?,
                        @SerializedName("handle_type") val handle_type: String?,
                        @SerializedName("flow") val flow: String?)
