/*
 * Drives the scan primer screen's analytics and the checks it makes before a scan: whether a scan
 * is already running, whether a primary email is verified, and whether to show the boost-my-score
 * hint. Event choice branches first on child versus parent, then on the migration flag in the app
 * state manager. The protection-score event is gated by a stricter test that needs the feature
 * both visible and enabled. In migration, the scan-later path reuses sendScreenEvents, so that
 * flow also gets the protection-score event.
 */
package com.zenrivio.onboarding.scan.ui.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.onboarding.scan.analytics.ChildOnboardingAnalytics
import com.zenrivio.onboarding.scan.utils.OnboardActionAnalytics
import com.zenrivio.onboarding.scan.utils.OnboardScreenAnalyticsConstants
import com.zenrivio.onboarding.scan.utils.OnboardScreenAnaytics
import com.zenrivio.sdk.scan.DeviceScanManagerFactory
import com.zenrivio.sdk.scan.DeviceScanState
import com.zenrivio.vsm.analytics.AVAnalyticsConstants
import com.zenrivio.vsm.fw.scan.VSMScanStateHandler
import javax.inject.Inject

class ScanFragmentViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager,
    private val featureManager: FeatureManager
) : AndroidViewModel(context) {

    /**
     * Short-circuits, so the enabled query runs only for a visible feature. Only the first element
     * of the returned pair is used.
     */
    private fun isProtectionScoreEnabled(): Boolean {
        return featureManager.isFeatureVisible(Feature.PROTECTION_SCORE)
                && featureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first
    }

    fun isFeaturesEnabled(features: List<Feature>): Boolean {
        return featureManager.isFeaturesVisible(features)
    }

    fun isPrimaryEmailAdded(): Boolean {
        return mStateManager.isPrimaryEmailOTPVerifiedDone
    }

    fun isScanInProgress(): Boolean {
        // Fetches the scan manager from the factory on every call. Any state other than PROGRESS
        // gives false.
        val dsm = DeviceScanManagerFactory.getDeviceScanManager(getApplication())
        return DeviceScanState.PROGRESS == dsm.getScanState()
    }

    fun sendScanLaterActionEvent() {
        // Only the screen name differs between flows. The eleven trailing empty strings and the
        // final 1 are positional, so their count and order must match the analytics constructor.
        val screenTag = if (mStateManager.isDataMigrationFlow) {
            "scan_main_screen"
        } else {
            "scan_primer"
        }

        OnboardActionAnalytics(
            eventId = "pps_scan_later",
            hitAction = "pps_scan_later",
            hitFeature = "antivirus",
            hitCategory = "onboarding",
            hitCategory1 = "protection_score",
            hitTrigger = "manual",
            screenName = screenTag,
            result = "success",
            "", "", "", "", "", "", "", "", "", "", "",
            1
        ).publish()
    }

    fun sendScanLaterEvents() {
        // Example: in migration this becomes sendScreenEvents("lets_scan_later"), which posts a
        // migration event named lets_scan_later and, if protection score is on, the scan_primer
        // score event too. The onboarding branch posts only the scan-later event.
        if (mStateManager.isDataMigrationFlow) {
            sendScreenEvents(
                "lets_scan_later"
            )
        } else {
            OnboardScreenAnaytics(
                analyticsName = OnboardScreenAnalyticsConstants.SCAN_LATER,
                feature = "network_scan",
                category = "onboarding",
                screenFlow = "onboarding",
                screenDetails = "network_and_antivirus_scan"
            ).publish()
        }
    }

    /**
     * screenName is used only in the migration branch; the onboarding event is always named
     * scan_primer. The child branch returns before the protection-score event.
     */
    fun sendScreenEvents(screenName: String = "scan_main_screen", isChild: Boolean = false) {

        if (isChild) {
            ChildOnboardingAnalytics(
                screenName = "parental_scan_primer",
                screenType = "education",
                screen = "parental_scan_primer"
            ).publish()
            return;
        }

        if (mStateManager.isDataMigrationFlow) {
            OnboardScreenAnaytics(
                analyticsName = screenName,
                feature =  "life_cycle",
                category = "onboarding",
                screenFlow =  "migration",
                screenDetails = "scan_apps_for_viruses"
            ).publish()
        } else {

            OnboardScreenAnaytics(
                analyticsName = "scan_primer",
                feature = "network_scan",
                category = "onboarding",
                screenFlow = "onboarding",
                screenDetails = "network_and_antivirus_scan"
            ).publish()
        }

        //Protection score screen event
        if(isProtectionScoreEnabled()) {
            ScreenAnalytics(
                "scan_primer",
                "life_cycle",
                AVAnalyticsConstants.AV_CELEBRATION_CATEGORY,
                AVAnalyticsConstants.AV_MANUAL,
                AVAnalyticsConstants.AV_EDUCTION,
                AVAnalyticsConstants.AV_PRIMER_SCREEN_DETAIL,
                "screen",
                false,
                null,
                AVAnalyticsConstants.AV_ONBOARDING).publish()
        }
    }

    fun showBoostMyScoreInfo(): Boolean {
        // True only when protection score is visible and enabled and the handler reports that the
        // first scan is not yet completed.
        if(isProtectionScoreEnabled()) {
            val scanStateHandler = VSMScanStateHandler(mStateManager,featureManager)
            return !scanStateHandler.isFirstTimeScanCompleted()
        }
        return false
    }
}
