/*
 * Maps a permission notification's JSON payload through Gson. The SerializedName keys mix
 * snake_case, camelCase and capitalized forms, so each property pins its exact JSON key. Only
 * duration is a var and can be reassigned after parsing; the other ten string fields are
 * read-only.
 */
package com.android.mcafee.common.utils

import com.google.gson.annotations.SerializedName

data class PermissionNotificationPayload(
    @SerializedName("account_ref_id")
    val accountRefId : String,
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("app_name")
    val appName : String,
    @SerializedName("domain")
    val domain: String,
    @SerializedName("duration")
    var duration : String,
    @SerializedName("notf_category")
    val notfCategory: String,
    @SerializedName("notificationRefId")
    val notificationRefId: String,
    @SerializedName("PermissionSlipID")
    val permissionSlipID: String,
    @SerializedName("user_ref_id")
    val userRefId : String,
    @SerializedName("visualPayload_body")
    val visualPayloadBody: String,
    @SerializedName("visualPayload_title")
    val visualPayloadTitle: String
)
