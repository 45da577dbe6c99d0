/*
 * Gson model for an "on_failure" entry: an action plus a retry count stored as a string, "0" by
 * default.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class FailureModel(
    @SerializedName("retries")
    var retries: String = "0",
    @SerializedName("action")
    var action: String
) {
    override fun toString(): String {
        return "FailureModel(retries=$retries, action=$action)"
    }
}
