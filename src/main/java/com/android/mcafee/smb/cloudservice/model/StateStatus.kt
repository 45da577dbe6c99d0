/*
 * Holds the boolean status found inside a state response's data object.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class StateStatus(



    @SerializedName("status")
    var status:Boolean
)
