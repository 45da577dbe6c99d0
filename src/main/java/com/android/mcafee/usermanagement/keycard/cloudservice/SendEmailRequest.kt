/*
 * Gson body for the keycard email call, mapping each property to its snake_case JSON key.
 */
package com.android.mcafee.usermanagement.keycard.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * Omitted values default to empty strings, and the standard-email flag defaults to true.
 */
data class SendEmailRequest(
    @field:SerializedName("email_address")
    val emailAddress: String = "",

    @field:SerializedName("culture")
    val culture: String = "",

    @field:SerializedName("client")
    val client: String = "",

    @field:SerializedName("aff_id")
    val affId: String = "",

    @field:SerializedName("caller_type")
    val callerType: String = "",

    @field:SerializedName("use_standard_keycard_email")
    val userStandardKeycardEmail: Boolean = true
)
