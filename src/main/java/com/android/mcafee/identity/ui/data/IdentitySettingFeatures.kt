package com.android.mcafee.identity.ui.data

/**
 * This enum class to list all identity settings features
 * @param settingItemId : feature id
 */
enum class IdentitySettingFeatures(val settingItemId: Int) {
    /**
     * Each settingItemId is a distinct value from 1 to 14 that identifies one settings row, so
     * reordering entries leaves ids unchanged but changing a number alters which row it matches.
     */
    IDENTITY_MONITOR_EMAIL_ID(1),
    IDENTITY_NOTIFICATION_ID(2),
    IDENTITY_ABOUT_INFO_ID(3),
    IDENTITY_MONITOR_PHONE_NUMBER_ID(4),
    IDENTITY_MONITOR_SSN_NUMBER_ID(5),
    IDENTITY_MONITOR_TAX_ID(6),
    IDENTITY_MONITOR_PASSPORTS(7),
    IDENTITY_MONITOR_DRIVER_LICENSE(8),
    IDENTITY_MONITOR_BANK_ACCOUNTS(9),
    IDENTITY_MONITOR_CREDIT_CARDS(10),
    IDENTITY_MONITOR_NATIONAL_ID(11),
    IDENTITY_MONITOR_DOB(12),
    IDENTITY_MONITOR_USERNAME(13),
    IDENTITY_MONITOR_HEALTH_ID(14);
}
