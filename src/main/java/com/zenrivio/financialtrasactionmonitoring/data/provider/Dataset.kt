/*
 * Gson-mapped refresh state of one dataset. Each field is a non-null string read from the JSON key
 * named in its annotation.
 */
package com.zenrivio.financialtrasactionmonitoring.data.provider

import com.google.gson.annotations.SerializedName

data class Dataset(
    @SerializedName("name")
    var name: String,
    @SerializedName("additionalStatus")
    var additionalStatus: String,
    @SerializedName("updateEligibility")
    var updateEligibility: String,
    @SerializedName("lastUpdated")
    var lastUpdated: String,
    @SerializedName("lastUpdateAttempt")
    var lastUpdateAttempt: String,
    @SerializedName("nextUpdateScheduled")
    var nextUpdateScheduled: String
)
