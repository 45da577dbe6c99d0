/*
 * Gson model that holds the agent reference id and a boolean enrollment status from an enrollment
 * response.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class EnrollmentStatus(
    @SerializedName("agentRefId")
    var agentRefId: String,
    @SerializedName("status")
    var status: Boolean
) {
    /**
     * Prints the same text the data class would generate without this override.
     */
    override fun toString(): String {
        return "EnrollmentStatus(agentRefId=$agentRefId, status=$status)"
    }
}
