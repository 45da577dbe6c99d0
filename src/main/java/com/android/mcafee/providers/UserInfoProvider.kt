/*
 * Declares read-only user, locale, device and network values that other code reads through one
 * interface.
 */
package com.android.mcafee.providers

interface UserInfoProvider {
    val mcafeeSupportURL: String
    val affId: Int
    val pakageId: String
    val flexPakageId: String
    val countryCode: String
    val countryLocalCode: String
    val licenseAgreement: String
    val privacyNoticeURL: String
    val managedAccountUrl: String
    val deviceType: String
    val deviceOs: String
    val culture: String
    val deviceCulture: String
    /**
     * These last four string values are nullable, so callers must handle their absence.
     */
    val softwareId: String?
    val machineName: String?
    val hardwareId: String?
    val ipAddress: String?
    val wifiConnected: Boolean
}
