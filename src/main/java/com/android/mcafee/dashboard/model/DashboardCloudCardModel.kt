/*
 * Gson-mapped cloud payload of card metadata and viewers; the viewer list defaults to empty when
 * built from Kotlin.
 */
package com.android.mcafee.dashboard.model

import com.google.gson.annotations.SerializedName

data class DashboardCloudCardModel(

    @SerializedName("metadata")
    var metadata: Metadata,

    @SerializedName("viewers")
    var viewers: MutableList<Viewer> = arrayListOf()
)
