/*
 * Gson model for a user JSON object, with each property bound to its key by @SerializedName.
 * Renaming a Kotlin property is safe, but the annotation string must keep matching the JSON key.
 * Gson fills these fields by reflection rather than through the constructor, so a key missing from
 * the payload is not caught by Kotlin's non-null types.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

/**
 * profileRefID is an Int and createdTime and changedTime are Longs, so those values are read as
 * numbers, while the other reference IDs stay Strings. The emails, userOptins and phones arrays
 * map to lists of the sibling model classes.
 */
data class User(
    @SerializedName("accountRefID")
    val accountRefID: String,

    @SerializedName("accountType")
    val accountType: String,

    @SerializedName("userRefID")
    val userRefID: String,

    @SerializedName("profileRefID")
    val profileRefID: Int,

    @SerializedName("globalRefID")
    val globalRefID: String,

    @SerializedName("countryCode")
    val countryCode: String,

    @SerializedName("emails")
    val emails: List<Email>,

    @SerializedName("userOptins")
    val userOptins: List<UserOptin>,

    @SerializedName("dateOfBirth")
    val dateOfBirth: String,

    @SerializedName("cultureCode")
    val cultureCode: String,

    @SerializedName("passwordType")
    val passwordType: String,

    @SerializedName("authRefID")
    val authRefID: String,

    @SerializedName("role")
    val role: Role,

    @SerializedName("userNickName")
    val userNickName: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("createdBy")
    val createdBy: String,

    @SerializedName("changedBy")
    val changedBy: String,

    @SerializedName("createdTime")
    val createdTime: Long,

    @SerializedName("changedTime")
    val changedTime: Long,

    @SerializedName("firstName")
    val firstName: String,

    @SerializedName("lastName")
    val lastName: String,

    @SerializedName("phones")
    val phones: List<Phone>,

    @SerializedName("gender")
    val gender: String
)
