/*
 * Gson body describing the device, locale and policy for a config request; the field-targeted
 * annotations give JSON snake_case names, while locale keeps its own name.
 */
package com.android.mcafee.activation.configuration.cloudservice

import com.google.gson.annotations.SerializedName

class RemoteConfigRequest(
    @field:SerializedName("device_type") var deviceType: String,
    @field:SerializedName("device_os") var deviceOs: String,
    var locale: String,
    @field:SerializedName("policy_id") var policyId: String,
    @field:SerializedName("policy_version") var policyVersion: String,
    @field:SerializedName("branding_id") var brandingId: String,
    @field:SerializedName("product_def_code") var productDefCode: String
)
