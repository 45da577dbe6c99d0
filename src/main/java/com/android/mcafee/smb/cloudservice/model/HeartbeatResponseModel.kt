/*
 * Gson model that holds the ping result under the response's "data" key.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class HeartbeatResponseModel(
    @SerializedName("data")
    var data: PingModel
) {
}
