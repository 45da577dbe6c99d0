/*
 * Describes a named policy group decoded by Gson, which nests a Policies object and carries the
 * days and time span it applies to.
 */
package com.zenrivio.homeprotection.model

import com.google.gson.annotations.SerializedName

/**
 * days holds plain integers and timeFrom/timeTo are raw strings, and this class neither parses nor
 * validates them.
 */
data class PolicyGroup(
    @SerializedName("customized")
    val customized: Boolean,
    @SerializedName("days")
    val days: List<Int>,
    @SerializedName("is_default_time_span")
    val isDefaultTimeSpan: Boolean,
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("policies")
    val policies: Policies,
    @SerializedName("policygroup-id")
    val policygroupId: String,
    @SerializedName("predefined-group")
    val predefinedGroup: String,
    @SerializedName("time_from")
    val timeFrom: String,
    @SerializedName("time_to")
    val timeTo: String
)
