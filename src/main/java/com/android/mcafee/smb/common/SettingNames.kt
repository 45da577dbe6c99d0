package com.android.mcafee.smb.common

/**
 * Setting keys; the last four constants are grouped for scan settings.
 */
enum class SettingNames {
    ENABLED,
    CONNECTION_TYPE,
    BIOMETRIC,
    DEVICE_CREDENTIAL,
    AUTO,


    //for scan
    ACTIVE, SCAN_COMPLETED, SCHEDULED_SCAN, THREATS
}
