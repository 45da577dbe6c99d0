/*
 * Gson model pairing metadata with a viewers list, which starts empty unless passed to the
 * constructor.
 */
package com.android.mcafee.ngm.msging.cloudservice

import com.google.gson.annotations.SerializedName

data class ResponseModelV2 (
        @SerializedName("metadata")
        var metadata: Metadata,
        @SerializedName("viewers")
        var viewers:MutableList<Viewer> = mutableListOf()
)
