/*
 * Gson model for one policy group assigned to a user, with each field bound to its JSON key by
 * SerializedName, so renaming a property does not change parsing.
 */
package com.zenrivio.parental.networkservice.model

import com.google.gson.annotations.SerializedName

data class Userpolicygroup(
    @SerializedName("user-policygroup-id")
    val userPolicygroupId: String,
    @SerializedName("predefined-group")
    val predefinedGroup: String,
    @SerializedName("customized")
    val customized: Boolean,
    @SerializedName("is_default_time_span")
    val isDefaultTimeSpan: Boolean,
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("policy-group")
    val policyGroup: PolicyGroup,
    @SerializedName("name")
    val name: String,
    @SerializedName("days")
    val days: ArrayList<Int>,
    @SerializedName("time_from")
    val timeFrom: String,
    @SerializedName("time_to")
    val timeTo: String
)
