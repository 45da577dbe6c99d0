/*
 * Carries product settings that Gson fills by matching each JSON key to the @SerializedName on a
 * constructor property. The property names repeat the keys exactly, so renaming a property is safe
 * only while its annotation keeps the original key. Values are typed as declared: some flags are
 * Int, while force_login_for_actcode and allow_fake_users_skip_registration are Boolean. The
 * catalog under inapppurchase_catalog is kept as a plain String here, not as a parsed object.
 */
package com.android.mcafee.purchase.data

import com.google.gson.annotations.SerializedName

data class Product_settings(
    @SerializedName("open_sf_in_container")
    val open_sf_in_container: Int,
    @SerializedName("content_url")
    val content_url: String,
    @SerializedName("custom_events")
    val custom_events: String,
    @SerializedName("pps_mob_event_dictionary")
    val pps_mob_event_dictionary: String,
    @SerializedName("pps_mob_event_enable_raw")
    val pps_mob_event_enable_raw: Int,
    @SerializedName("pps_mob_event_event_enabled")
    val pps_mob_event_event_enabled: Int,
    @SerializedName("pps_mob_event_event_upload_interval")
    val pps_mob_event_event_upload_interval: Int,
    @SerializedName("pps_mob_event_upload_url")
    val pps_mob_event_upload_url: String,
    @SerializedName("sc_carrier_id")
    val sc_carrier_id: String,
    @SerializedName("sc_product_id")
    val sc_product_id: String,
    @SerializedName("force_login_for_actcode")
    val force_login_for_actcode: Boolean,
    @SerializedName("allow_fake_users_skip_registration")
    val allow_fake_users_skip_registration: Boolean,

    @SerializedName("inapppurchase_catalog")
    val inapppurchase_catalog: String
)
