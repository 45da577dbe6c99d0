/*
 * Exposes device, account, feature and onboarding state to the messaging code through one query
 * method for each value. In the implementation shown, most methods return the flags as "1" or "0"
 * strings, identifiers come back as stored, and the event code is a short name or an empty string.
 */
package com.android.mcafee.ngm.msging.providers

interface ExternalDataProvider {

    /**
     * This is the only member that returns a Boolean; every other member returns a String.
     */
    fun isWifiConnected(): Boolean
    fun getAffId(): String
    fun getAppId(): String
    fun getAvScanStatus(): String
    fun getAvThreatStatus(): String
    fun getCSPClientId(): String
    fun getEventCode(): String
    fun getGlobalReferenceId(): String
    fun getIdProtectionEnabledStatus(): String
    fun getNotificationEnabled(): String
    fun getProductSafeBrowsingStatus(): String
    fun getProductVersion(): String
    fun getProductVsStatus(): String
    fun getProductWifiStatus(): String
    fun getProvisionId(): String
    fun getSafeBrowsingSetupStatus(): String
    fun getStoragePermissionStatus(): String
    fun getVPNConnectedStatus(): String
    fun getVPNEnabledStatus(): String
    fun getVPNPreference(): String
    fun getVPNSetupStatus(): String
    fun getWifiScanStatus(): String
    fun isEmailVerificationRequiredAndBreachesFound(): String
    fun isEmailVerificationRequiredAndNoBreachesFound(): String
    fun isLocationPermissionEnabled(): String
    fun isOnBoardingScanSkipped(): String
    fun isPrimaryEmailMonitoringEnabled(): String
    fun isSecondaryEmailMonitoringEnabled(): String

}
