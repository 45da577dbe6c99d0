/*
 * Gson model of an action's context, mapping the asset, vector and requires_action JSON fields.
 */
package com.android.mcafee.pscore.msging.cloudservice

import com.google.gson.annotations.SerializedName

data class ActionContext (
    @SerializedName("asset")
    val asset : String,
    @SerializedName("vector")
    val vector: String,
    @SerializedName("requires_action")
    val isActionRequired: Boolean
)
