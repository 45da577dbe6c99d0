/*
 * Holds a single action string that Gson maps from the action key.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

data class SuccessModel(

    @SerializedName("action")
    var action: String

)
