/*
 * Gson model of the settings block: URLs for the event action map and UI content, carrier and
 * product ids, and A/B test fields, each held as a string that defaults to empty.
 */
package com.android.mcafee.activation.configuration.cloudservice

import com.google.gson.annotations.SerializedName

data class Settings(
    @SerializedName("event_action_map_url") val eventActionMapUrl: String = "",
    @SerializedName("sc_carrier_id") val scCarrierId: String = "",
    @SerializedName("sc_product_id") val scProductId: String = "",
    @SerializedName("split_product_id") val splitProductId: String = "",
    @SerializedName("product_ab_test_environment") val productAbTestEnvironment: String = "",
    @SerializedName("product_ab_test_name") val productAbTestName: String = "",
    @SerializedName("product_ab_test_key") val productAbTestKey: String = "",
    @SerializedName("product_ab_test_traffictype") val productAbTestTrafficType: String = "",
    @SerializedName("product_ab_test_source") val productAbTestSource: String = "",
    @SerializedName("ui_content_url") val uiContentUrl: String = "",
    @SerializedName("product_ab_test_enabled") val productAbTestEnabled: String = ""
)
