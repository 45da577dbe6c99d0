/*
 * Carries the fields of an invitation to another person, each bound to an explicit JSON key
 * through Gson's SerializedName, so renaming a property leaves the wire format unchanged.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so an instance can be built with no arguments and
 * filled in field by field before serialization.
 */
data class SendInvitationRequest(

        @SerializedName("senderUserRefID")
        var senderUserRefID :String="",
        @SerializedName("invitationMedium")
        var invitationMedium :String="",

        @SerializedName("invitationSentTo")
        var invitationSentTo :String="",

        @SerializedName("associationStatus")
        var associationStatus:String="",

        @SerializedName("receiverRole")
        var receiverRole:String="",

        @SerializedName("nickName")
        var nickName:String="",

        @SerializedName("receiverDOB")
        var receiverDOB:String="",

        @SerializedName("subRefID")
        var subRefID:String=""
)
