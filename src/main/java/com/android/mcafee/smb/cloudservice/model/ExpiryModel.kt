/*
 * Gson model that holds the action string read from a payload's "on_expiry" entry.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class ExpiryModel(@SerializedName("action")
                var action: String) {

    override fun toString(): String {
        return "ExpiryModel(action=$action)"
    }

}
