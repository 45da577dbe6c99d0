/*
 * Top-level string constants. They include entry names such as product key, tier and account id,
 * preference names such as WSAndroidAppConfig and Analytics, and EMPTY as the empty-string
 * constant.
 */
package com.android.mcafee.upgrade.database

const val EMPTY = ""
const val MMS_SM_ENC_KEY = "sm_enc_key"
const val MMS_BRANDING_ID = "bid"
const val MMS_PT_IMEI_KEY = "PTImei"
const val MMS_PT_DEVICE_ID_FOR_ENC_KEY = "PTDeviceIdForEncKey"
const val MMS_PRODUCT_KEY = "PRODUCT_KEY"
const val MMS_AFFILIATE_ID = "AFFILIATE_ID"
const val MMS_TIER = "USER_CURRENT_TIER"
const val MMS_LICENSE_TYPE = "LICENSE_TYPE"
const val MMS_ACCOUNT_ID = "EBIZ_ACCOUNT_ID"
const val MMS_GLOBAL_PROVISION_ID = "GLOBAL_PROVISION_ID"
const val MMS_WS_ANDROID_APP_CONFIG_PREF = "WSAndroidAppConfig"
const val MMS_ACTIVATION_IS_EULA_ACCEPTED = "isEULAAccepted"
const val MMS_ANALYTICS_PREF = "Analytics"
