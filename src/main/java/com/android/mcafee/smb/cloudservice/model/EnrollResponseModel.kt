/*
 * Gson model that wraps the enrollment result found under the JSON "data" key.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class EnrollResponseModel(
    @SerializedName("data")
    var data: EnrollmentStatus
)
