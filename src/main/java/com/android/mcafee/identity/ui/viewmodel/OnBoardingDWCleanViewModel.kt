/*
 * Backs the screen shown after a dark web scan finds nothing, and decides whether a celebration
 * sheet appears. needShowCelebration combines the mCelebrationSheetShown flag with the visibility
 * of the protection score feature. sendCelebrationAnalyticsEvent labels the event differently
 * inside and outside onboarding, where onboarding is taken as the stored onboarding status being
 * false. The other methods pass through values from the state manager or the injected providers.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.identity.providers.ConfigProviderImpl
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import com.zenrivio.oauth.tokenproviders.AccessTokenFactory
import javax.inject.Inject

class OnBoardingDWCleanViewModel @Inject
constructor(
    application: Application,
    mStateManager: AppStateManager,
    mFeatureManager: FeatureManager
) :
    AndroidViewModel(application) {
    // This field and mConfigProvider are filled by field injection after construction. The getters
    // below throw UninitializedPropertyAccessException if they are called before injection runs.
    @Inject
    lateinit var mAccessTokenProvider: AccessTokenFactory

    @Inject
    lateinit var mConfigProvider: ConfigProviderImpl

    var mStateManager: AppStateManager = mStateManager

    val mFeatureManager: FeatureManager = mFeatureManager
    // Starts false, and nothing in this class sets it. Callers must set it to true once the sheet
    // is shown, or needShowCelebration keeps returning true.
    var mCelebrationSheetShown: Boolean = false

    fun isInitialScanPerformed(): Boolean {
        return mStateManager.isInitialScanPerformed
    }

    fun getAccessTokenProvider(): AccessTokenFactory {
        return mAccessTokenProvider
    }

    fun getConfigProvider(): ConfigProviderImpl {
        return mConfigProvider
    }

    // Any exception from reading the email is swallowed, and the method returns the initial empty
    // value.
    fun getUserEmail(): String {
        var email: String = ""
        try {
            email = mStateManager.email
        } catch (e: Exception) {
        }
        return email
    }

    // Writes false under the "is_dashboard_api_sync" key.
    fun enableToSyncDashboardAPI() {
        mStateManager.setBoolean(
            "is_dashboard_api_sync",
            false
        )
    }

    fun getOnBoardingStatus(): Boolean {
        return mStateManager.onBoardingStatus
    }

    fun isOnboardingFlow() = !getOnBoardingStatus()

    fun isProtectionScoreEnabled(): Boolean {
        return mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)
    }

    fun isProtectionScoreVisible(): Boolean {
        return mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)
    }

    // screenDetails is "after_id_scan_celebration_protection_score" while onboarding is unfinished
    // and "celebration_protection_score" otherwise.
    fun sendCelebrationAnalyticsEvent() {
        McLog.d("OnBoardingDWCleanViewModel", "Sending DWM celebration analytics event")
        ScreenAnalytics(
            screenName = "celebration",
            feature = "id_protection",
            category = "engagement",
            trigger = "bottom_sheet",
            screenType = "details",
            screenDetails = if (isOnboardingFlow()) {
                    "after_id_scan_celebration_protection_score"
                } else {
                    "celebration_protection_score"
                },
            screenFlow = "identity"
        ).publish()
    }

    // Returns true only when the sheet has not yet been shown and PROTECTION_SCORE is visible. For
    // example, shown = false with the feature visible gives true, and setting shown to true makes
    // it false.
    fun needShowCelebration(): Boolean = !mCelebrationSheetShown && isProtectionScoreVisible()
}
