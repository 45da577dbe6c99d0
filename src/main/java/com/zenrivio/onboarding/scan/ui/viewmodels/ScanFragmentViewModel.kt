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
     * Needs the feature both visible and enabled; only the first value of the enabled pair is
     * used.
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

    /**
     * True only in the PROGRESS state; any other scan state, finished or idle, counts as not
     * scanning.
     */
    fun isScanInProgress(): Boolean {
        val dsm = DeviceScanManagerFactory.getDeviceScanManager(getApplication())
        return DeviceScanState.PROGRESS == dsm.scanState
    }

    fun sendScanLaterActionEvent() {
        // Migration reports the tap under the main scan screen tag, regular onboarding under the
        // scan primer.
        val screenTag = if (mStateManager.isDataMigrationFlow) {
            "scan_main_screen"
        } else {
            "scan_primer"
        }

        OnboardActionAnalytics(
            specificAction = "pps_scan_later",
            actionTaken = "pps_scan_later",
            primaryEntityId = "antivirus",
            primaryEntityCategory = "onboarding",
            entityKey = "protection_score",
            subEntityKey = "manual",
            screenTag = screenTag,
            corpId = "success",
            null, null, null, null, null, null, null, null, null, null, null,
            1
        ).publish()
    }

    /**
     * In migration this reuses the general screen event with a "lets_scan_later" name, so the
     * protection-score primer event may also be posted; regular onboarding posts only the
     * scan-later screen.
     */
    fun sendScanLaterEvents() {
        if (mStateManager.isDataMigrationFlow) {
            sendScreenEvents(
                "lets_scan_later"
            )
        } else {
            OnboardScreenAnaytics(
                screenName = OnboardScreenAnalyticsConstants.SCAN_LATER,
                primaryEntityId = "network_scan",
                primaryEntityCategory = "onboarding",
                screenTag = "onboarding",
                corpId = "network_and_antivirus_scan"
            ).publish()
        }
    }

    /**
     * The child flow returns early, skipping both parent events and the protection-score event.
     */
    fun sendScreenEvents(screenName: String = "scan_main_screen", isChild: Boolean = false) {

        if (isChild) {
            ChildOnboardingAnalytics(
                screenName = "parental_scan_primer",
                screenType = "education",
                screenTag = "parental_scan_primer"
            ).publish()
            return;
        }

        if (mStateManager.isDataMigrationFlow) {
            OnboardScreenAnaytics(
                screenName = screenName,
                primaryEntityId =  "life_cycle",
                primaryEntityCategory = "onboarding",
                screenTag =  "migration",
                corpId = "scan_apps_for_viruses"
            ).publish()
        } else {

            // Outside migration the screen name is always "scan_primer"; the screenName argument
            // is used only in the migration branch.
            OnboardScreenAnaytics(
                screenName = "scan_primer",
                primaryEntityId = "network_scan",
                primaryEntityCategory = "onboarding",
                screenTag = "onboarding",
                corpId = "network_and_antivirus_scan"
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
                null,
                false,
                null,
                AVAnalyticsConstants.AV_ONBOARDING).publish()
        }
    }

    /**
     * The boost hint shows only while protection score is on and the first scan has not completed;
     * with the feature off it is always false.
     */
    fun showBoostMyScoreInfo(): Boolean {
        if(isProtectionScoreEnabled()) {
            val scanStateHandler = VSMScanStateHandler(mStateManager,featureManager)
            return !scanStateHandler.isFirstTimeScanCompleted()
        }
        return false
    }
}
