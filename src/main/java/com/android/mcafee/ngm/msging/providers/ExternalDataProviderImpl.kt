/*
 * Answers each ExternalDataProvider query by reading app state, feature visibility, local runtime
 * state, user info and permission checks from the five injected managers. No field holds a result,
 * so each call queries its source again. Boolean sources become "1" or "0" strings, identifiers
 * pass through as stored, and the Wi-Fi state becomes an event-code name.
 */
package com.android.mcafee.ngm.msging.providers

import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.providers.UserInfoProvider
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import javax.inject.Inject

class ExternalDataProviderImpl @Inject constructor(
    private val mAppStateManager: AppStateManager,
    private val mFeatureManager: FeatureManager,
    private val mAppLocalStateManager: AppLocalStateManager,
    private val mUserInfoProvider: UserInfoProvider,
    private val mPermissionUtils: PermissionUtils
) : ExternalDataProvider {

    override fun getAffId(): String = mAppStateManager.affId
    override fun getAppId(): String = mAppStateManager.cspAppId
    override fun getAvScanStatus(): String = if (mAppStateManager.isFirstTimeVSMScanDone) "1" else "0"
    /**
     * Gives "1" if either source reports threats; for example, a VSM count of 0 with
     * threatRemainingOnboardScan true still gives "1".
     */
    override fun getAvThreatStatus(): String {
        return if ((mAppStateManager.vsmTotalThreatCount > 0) || (mAppStateManager.threatRemainingOnboardScan)) "1" else "0"
    }

    override fun getCSPClientId(): String = mAppStateManager.cspClientId
    /**
     * Any wifiState other than 2 or 3 falls through to an empty string rather than an event name.
     */
    override fun getEventCode(): String {
        // Wi-Fi state 3 means an unsecured network, 2 a network attack
        return if (mAppLocalStateManager.wifiState == 3) "unsecured_wifi"
        else if (mAppLocalStateManager.wifiState == 2) "network_attack" else ""
    }

    override fun getGlobalReferenceId(): String = mAppStateManager.grid
    /**
     * Both features are passed in one call, and FeatureManager decides whether it needs both or
     * either of them to be visible.
     */
    override fun getIdProtectionEnabledStatus(): String {
        return if (mFeatureManager.isFeaturesVisible(listOf(Feature.EMAIL_MONITORING, Feature.PHONE_MONITORING))) "1" else "0"
    }

    override fun getNotificationEnabled(): String {
        // Every version defers to PermissionUtils, which covers the Android 13 runtime permission.
        return if (mPermissionUtils.isNotificationsEnabled()) "1" else "0"
    }

    override fun getProductSafeBrowsingStatus(): String = if (mFeatureManager.isFeatureVisible(Feature.SAFE_BROWSING)) "1" else "0"
    /**
     * Fixed at "1"; no state is read.
     */
    override fun getProductVersion(): String = "1"
    override fun getProductVsStatus(): String = if (mFeatureManager.isFeatureVisible(Feature.ANTIVIRUS)) "1" else "0"
    override fun getProductWifiStatus(): String = if (mFeatureManager.isFeatureVisible(Feature.WIFI_SCAN)) "1" else "0"
    override fun getProvisionId(): String = mAppStateManager.provisionId
    override fun getSafeBrowsingSetupStatus(): String = if (mAppStateManager.isSafeBrowsingSetupCompleted) "1" else "0"
    override fun getStoragePermissionStatus(): String = if (mPermissionUtils.isStoragePermissionGranted()) "1" else "0"
    override fun getVPNConnectedStatus(): String = if (mAppLocalStateManager.isVPNConnected()) "1" else "0"
    override fun getVPNEnabledStatus(): String = if (mFeatureManager.isFeatureVisible(Feature.VPN)) "1" else "0"
    /**
     * Returned as stored rather than converted to a flag.
     */
    override fun getVPNPreference(): String = mAppStateManager.vpnProtectSettingSelectedOption
    override fun getVPNSetupStatus(): String = if (mAppStateManager.vpnSetupComplete) "1" else "0"
    override fun getWifiScanStatus(): String = if (mAppStateManager.isFirstTimeWifiScanDone) "1" else "0"
    /**
     * Gives "1" only when the primary email is not OTP-verified, the initial scan has run and
     * breaches were counted; for example, unverified, scanned and a dwsThreatCount of 2 gives "1".
     */
    override fun isEmailVerificationRequiredAndBreachesFound(): String {
        return if (!mAppStateManager.isPrimaryEmailOTPVerifiedDone &&
            mAppStateManager.isInitialScanPerformed &&
            mAppStateManager.dwsThreatCount > 0) "1" else "0"
    }

    /**
     * Uses the same first two conditions as the breaches check but needs a count of zero or less,
     * so for any one state at most one of the two returns "1".
     */
    override fun isEmailVerificationRequiredAndNoBreachesFound(): String {
        return if (!mAppStateManager.isPrimaryEmailOTPVerifiedDone &&
            mAppStateManager.isInitialScanPerformed &&
            mAppStateManager.dwsThreatCount <= 0) "1" else "0"
    }

    override fun isLocationPermissionEnabled(): String = if (mPermissionUtils.isLocationPermissionEnabled()) "1" else "0"
    /**
     * The logic is inverted: once the initial scan has been performed, it is not skipped, so this
     * returns "0".
     */
    override fun isOnBoardingScanSkipped(): String = if (mAppStateManager.isInitialScanPerformed) "0" else "1"
    override fun isPrimaryEmailMonitoringEnabled(): String = if (mAppStateManager.isPrimaryEmailOTPVerifiedDone) "1" else "0"
    /**
     * Always returns "0"; no state is read.
     */
    override fun isSecondaryEmailMonitoringEnabled(): String = "0"

    /**
     * Passes the flag from UserInfoProvider through unchanged.
     */
    override fun isWifiConnected(): Boolean {
        return mUserInfoProvider.wifiConnected
    }

}
