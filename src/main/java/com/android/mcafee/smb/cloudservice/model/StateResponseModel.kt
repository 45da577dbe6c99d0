/*
 * Wraps the StateStatus that Gson reads from the response's data object.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class StateResponseModel(


    @SerializedName("data")
    var data:StateStatus
)
