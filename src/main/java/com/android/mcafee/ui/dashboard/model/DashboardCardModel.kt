/*
 * Gson-mapped dashboard response pairing session metadata with a mutable list of viewers.
 */
package com.android.mcafee.ui.dashboard.model

import com.google.gson.annotations.SerializedName

data class DashboardCardModel(@SerializedName("metadata") var metadata: Metadata,
                              @SerializedName("viewers") var viewers: MutableList<Viewer> = ArrayList())
