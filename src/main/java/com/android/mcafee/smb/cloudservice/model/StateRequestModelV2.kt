/*
 * Shorter state request holding only subRefId and deviceState under snake_case keys, as a plain
 * class.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

class StateRequestModelV2(

    @SerializedName("sub_ref_id")
    var subRefId:String,

    @SerializedName("device_state")
    var deviceState:HashMap<String,Any>

)
