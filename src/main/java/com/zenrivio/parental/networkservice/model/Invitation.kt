/*
 * Holds one invitation record that Gson fills from JSON.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

/**
 * Each annotation pins the JSON key, so renaming a property leaves the wire format unchanged.
 */
data class Invitation(
    @SerializedName("invitationRefID")
    val invitationRefID: String,
    @SerializedName("senderUserRefID")
    val senderUserRefID: String,
    @SerializedName("invitationSentTo")
    val invitationSentTo: String,
    @SerializedName("invitationMedium")
    val invitationMedium: String,
    @SerializedName("associationStatus")
    val associationStatus: String,
    @SerializedName("receiverRoleID")
    val receiverRoleID: Int,
    @SerializedName("nickName")
    val nickName: String,
    @SerializedName("createdBy")
    val createdBy: String,
    @SerializedName("createdTime")
    val createdTime: Long,
    @SerializedName("expiryDate")
    val expiryDate: Long,
    @SerializedName("receiverDOB")
    val receiverDOB: String,
    @SerializedName("receiverRole")
    val receiverRole: String
)
