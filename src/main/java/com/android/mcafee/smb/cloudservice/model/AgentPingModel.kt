/*
 * Carries the agent's last-seen time, sent under the JSON key last_seen.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class AgentPingModel(
    @SerializedName("last_seen") var lastSeen: Long
) {

}
