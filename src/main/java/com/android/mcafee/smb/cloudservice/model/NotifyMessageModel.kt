/*
 * Gson model that holds the "msg_id" string found under a payload's "notify_message" key.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class NotifyMessageModel(@SerializedName("msg_id")
                var msgId: String) {

    override fun toString(): String {
        return "NotifyMessageModel(msgId=$msgId)"
    }

}
