/*
 * Holds a flat record of user, product, device and feature-status values, all as text, which Gson
 * turns into JSON and back using the key named in each @SerializedName annotation. Nothing in the
 * class checks or converts a value. Whatever string a caller supplies, including an empty one, is
 * written under its key as given.
 */
package com.android.mcafee.ngm.msging.cloudservice

import com.google.gson.annotations.SerializedName

/**
 * Each property is a non-null String with no default, so Kotlin callers must pass every value when
 * constructing. Gson matches keys by exact spelling, so "Event_Code" must keep its capitals while
 * the other keys stay lowercase. Because the properties are vars and equals and hashCode come from
 * all of them, changing a field alters the object's hash.
 */
data class RequestModelV2(

    @SerializedName("user_global_reference_id") var userGlobalReferenceId: String,

    @SerializedName("user_provision_id") var userProvisionId: String,

    @SerializedName("product_app_id") var productAppId: String,

    @SerializedName("product_affiliate_id") var productAffiliateId: String,

    @SerializedName("product_version") var productVersion: String,

    @SerializedName("product_idprotection_status") var productIdprotectionStatus: String,

    @SerializedName("product_vpn_status") var productVpnStatus: String,

    @SerializedName("product_vpn_setup_status") var productVpnSetupStatus: String,

    @SerializedName("client_id") var clientId: String,

    @SerializedName("device_platform") var devicePlatform: String,

    @SerializedName("device_type") var deviceType: String,

    @SerializedName("vpn_preferences") var vpnPreferences: String,

    @SerializedName("Event_Code") var eventCode: String,

    @SerializedName("push_notification_status") var pushNotificationStatus: String,

    @SerializedName("connected_network_type") var connectedNetworkType: String,

    @SerializedName("vpn_status") var vpnStatus: String,

    @SerializedName("location_permission") var locationPermission: String,

    @SerializedName("primary_email_monitoring") var primaryEmailMonitoring: String,

    @SerializedName("secondary_email_monitoring") var secondaryEmailMonitoring: String,

    @SerializedName("email_verification_breaches_found") var emailVerificationBreachesFound: String,

    @SerializedName("email_verification_no_breaches_found") var emailVerificationNoBreachesFound: String,

    @SerializedName("onboard_dws_skipped") var onboardDwsSkipped: String,

    @SerializedName("wifi_scan_done") var wifiScanDone: String,

    @SerializedName("storage_permission") var storagePermission: String,

    @SerializedName("av_scan_done") var avScanDone: String,

    @SerializedName("av_threat_detected") var avThreatDetected: String,

    @SerializedName("safe_browsing_setup_done") var safeBrowsingSetupDone: String,

    @SerializedName("product_vs_status") var productVsStatus: String,

    @SerializedName("product_wifi_status") var productWifiStatus: String,

    @SerializedName("product_safe_browsing_status") var productSafeBrowsingStatus: String

)
