package com.android.mcafee.activation.initialize

import com.google.gson.annotations.SerializedName

/**
 * Model class for initialize request
 */
data class InitializeRequestModel(
    @SerializedName("headers")
    val headerMap : Map<String, String>,
    @SerializedName("csp_client_id")
    val cspClientId: String?,
    /**
     * The build version of the application.
     */
    @SerializedName("build.product_version")
    val buildProductVersion: String?,

    /**
     * The package name of the application from which the user has invoked Activation flow.
     */
    @SerializedName("build.store_app_id")
    val storeAppId: String?,

    /**
     * The application version of the product.
     */
    @SerializedName("build.app_version")
    val appVersion: String?,

    /**
     * The mobile device locale code.
     */
    @SerializedName("device.os_locale")
    val local: String?,

    /**
     * The mobile device form factor.
     */
    @SerializedName("device.device_type")
    val deviceType: String?,

    /**
     * The mobile device operating system. For example: Android
     */
    @SerializedName("device.os_platform")
    val deviceOSPlatform: String?,

    /**
     * The mobile device operating system version.
     */
    @SerializedName("device.os_version")
    val deviceOSVersion: String?,

    /**
     * The mobile device operating system API level.
     */
    @SerializedName("device.os_api_level")
    val deviceOSApiLevel: String?,

    /**
     * The mobile device name.
     */
    @SerializedName("device.device_name")
    val deviceName: String?,

    /**
     * The mobile device model.
     */
    @SerializedName("device.manufacturer_model")
    val deviceManufacturerModel: String,

    /**
     * The device manufacturer name.
     */
    @SerializedName("device.manufacturer_name")
    val deviceManufacturerName: String,

    /**
     * Hardware ID of the device.
     */
    @SerializedName("device.hardware_id")
    val deviceHardwareId: String?,

    /**
     * Device ID.
     */
    @SerializedName("device.deviceid")
    val deviceId: String?,

    /**
     * UTM flow ID.
     */
    @SerializedName("utm.flow")
    val utmFlowId: String? = null,

    /**
     * UTM affiliate ID.
     */
    @SerializedName("utm.affid")
    val utmAffId: String? = null,

    /**
     * The UTM content parameter value.
     */
    @SerializedName("utm.utm_content")
    val utmContent: String? = null,

    /**
     * The UTM medium parameter value.
     */
    @SerializedName("utm.utm_medium")
    val utmMedium: String? = null,

    /**
     * The UTM source parameter value.
     */
    @SerializedName("utm.utm_source")
    val utmSource: String? = null,

    /**
     * The UTM campaign parameter value.
     */
    @SerializedName("utm.utm_campaign")
    val utmCampaign: String? = null
)
