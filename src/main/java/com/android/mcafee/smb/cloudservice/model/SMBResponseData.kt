/*
 * Gson model for one entry of a business status response, mapping snake_case JSON keys such as
 * sb_business_name and plan_code onto camelCase properties.
 */
package com.android.mcafee.smb.cloudservice.model

import com.google.gson.annotations.SerializedName

/**
 * Only the SerializedName strings fix the JSON keys, so the properties can be renamed without
 * changing the wire format.
 */
data class SMBResponseData(
    @SerializedName("sb_business_info") var businessInfo: String,
    @SerializedName("sb_business_name") var businessName: String,
    @SerializedName("plan_classification") var planClassification: String,
    @SerializedName("sub_ref_id") var subRefId: String,
    @SerializedName("plan_code") var planCode: String,
    @SerializedName("channel_ref_id") var channelRefId: String,
    @SerializedName("order_ref_id") var orderRefId: String,
    @SerializedName("plan_type") var planType: String
)
