/*
 * Backs the SMB data interface with three injected collaborators: AppStateManager supplies stored
 * identifiers and status flags, FeatureManager answers feature visibility, and PermissionUtils
 * gives the live storage-permission check. Every property uses a custom getter, so each read asks
 * the collaborator at that moment and nothing is cached here. The two var properties write
 * straight into AppStateManager, so a set is seen by the next get.
 */
package com.android.mcafee.smb.providers

import android.content.Context
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.PermissionUtils
import javax.inject.Inject

class ExternalDataProviderImpl @Inject constructor(
    mAppStateManager: AppStateManager,
    mFeatureManager: FeatureManager,
    mPermissionUtils: PermissionUtils
) : ExternalDataProvider {

    private val appStateManager = mAppStateManager
    private val featureManager = mFeatureManager
    private val permissionUtils = mPermissionUtils

    override val accessToken: String
        get() = appStateManager.accessToken

    override val userRefID: String
        get() = appStateManager.userRefId

    override val subRefId: String
        get() = appStateManager.subRefId

    override val accountRefId: String
        get() = appStateManager.acctRefId

    override val cSPClientId: String
        get() = appStateManager.cspClientId

    override val provisionId: String
        get() = appStateManager.provisionId

    override var smbOnboardStatus: Boolean
        get() = appStateManager.isSmbOnboardingComplete
        set(status) {
            appStateManager.isSmbOnboardingComplete = status
        }

    override var smbSubscriptionStatus: Boolean
        get() = appStateManager.isSmbSubscription
        set(status) {
            appStateManager.isSmbSubscription = status
        }

    override val vpnSettingSelectedOption: String
        get() = appStateManager.vpnProtectSettingSelectedOption

    /**
     * Reports whether the first Wi-Fi scan has been done, not a separate enabled flag.
     */
    override val safeWifiEnabledStatus: Boolean
        get() = appStateManager.isFirstTimeWifiScanDone

    override val safeWifiAutoConnectStatus: Boolean
        get() = appStateManager.autoWifiScanStatus

    override val safeBrowsingActiveStatus: Boolean
        get() = appStateManager.isSafeBrowsingConnected

    override val safeBrowsingEnabledStatus: Boolean
        get() = appStateManager.isSafeBrowsingSetupCompleted

    /**
     * Taken from the stored previous storage-permission status, unlike isAvEnabled(), which asks
     * PermissionUtils now and also needs an SMB subscription.
     */
    override val avEnabledStatus: Boolean
        get() = appStateManager.previousStoragePermissionStatus

    override val smbEnrollmentStatus: Boolean
        get() = appStateManager.isSmbEnrollmentSuccess

    override fun isAvEnabled(): Boolean {
        // Both must hold; for example, a subscription with storage permission denied gives false,
        // and when there is no subscription the permission check is skipped.
        return appStateManager.isSmbSubscription && permissionUtils.isStoragePermissionGranted()
    }

    /**
     * True only when all three IDs are non-empty. For example, an empty acctRefId alone makes it
     * false even if the other two are set. Whitespace-only IDs still count as present.
     */
    override val isValidAccount: Boolean
        get() = !(appStateManager.acctRefId.isEmpty() ||
                appStateManager.userRefId.isEmpty() ||
                appStateManager.subRefId.isEmpty())

    /**
     * Each feature check passes a one-element list to isFeaturesVisible.
     */
    override val isAvFeatureAvailable: Boolean
        get() = featureManager.isFeaturesVisible(listOf(Feature.ANTIVIRUS))

    override val isSmbSubscription: Boolean
        get() = appStateManager.isSmbSubscription

    /**
     * Reads the same stored flag as vpnEnabled below, so the two always agree.
     */
    override fun vpnSetupComplete(): Boolean {
        return appStateManager.vpnSetupComplete
    }
    override val vpnEnabled: Boolean
        get() = appStateManager.vpnSetupComplete


    override fun isInternetAvailable(context: Context): Boolean {
        // A new CommonPhoneUtils is built on each call rather than injected.
        return CommonPhoneUtils().isConnectedToInternet(context)
    }

    override val isWifiFeatureAvailable: Boolean
        get() = featureManager.isFeaturesVisible(listOf(Feature.WIFI_SCAN))

    override val isSafeBrowsingFeatureAvailable: Boolean
        get() = featureManager.isFeaturesVisible(listOf(Feature.SAFE_BROWSING))

    override val isVpnFeatureAvailable: Boolean
        get() = featureManager.isFeaturesVisible(listOf(Feature.VPN))

}
