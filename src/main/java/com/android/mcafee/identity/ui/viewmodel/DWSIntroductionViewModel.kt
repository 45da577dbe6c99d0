/*
 * ViewModel for the DWS introduction screen. It reads and writes the onboarding, privacy,
 * enrollment and primary-email scan flags in AppStateManager, checks whether the protection score
 * feature is on, and publishes screen analytics. Which analytics event sendScreenEvent sends
 * depends on the migration flag. doBounceAnimation starts an endless vertical bounce on the view
 * it is given, shaped by the applyPower curve.
 */
package com.android.mcafee.identity.ui.viewmodel

import android.animation.ObjectAnimator
import android.app.Application
import android.view.View
import android.view.animation.Interpolator
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.sdk.analytics.ScreenAnalytics
import javax.inject.Inject
import kotlin.math.pow

class DWSIntroductionViewModel @Inject constructor(
    application: Application,
    mStateManager: AppStateManager,
    mFeatureManager: FeatureManager
) : AndroidViewModel(application) {

    var mStateManager: AppStateManager = mStateManager
  private val featureManager: FeatureManager = mFeatureManager
    fun getOnBoardingStatus(): Boolean {
        return mStateManager.onBoardingStatus
    }

    fun setOnBoardingStatus(onBoardingStatus: Boolean) {
        mStateManager.onBoardingStatus = onBoardingStatus
    }

    fun getUserEmail(): String {
        return try {
            mStateManager.email
        } catch (e: Exception) {
            ""
        }
    }

    fun isInitialScanPerformed(): Boolean {
        return mStateManager.isInitialScanPerformed
    }

    fun setUserAcceptedPrivacyDisclosure(isAccepted: Boolean){
        mStateManager.isUserAcceptedPrivacyDisclosure = isAccepted
    }
    fun isUserAcceptedPrivacyDisclosure(): Boolean{
        return mStateManager.isUserAcceptedPrivacyDisclosure
    }

    fun isUserEnrolledForDWS(): Boolean{
        return mStateManager.isUserEnrolledForDWS
    }

    fun disableInitialDWScanOnPrimaryEmail() {
        mStateManager.dWScanRequiredOnUserPrimaryEmail = false
    }

    /**
     * Re-enabling also clears the completed flag, so the primary email scan counts as pending
     * again; disabling leaves that flag as it is.
     */
    fun enableInitialDWScanOnPrimaryEmail() {
        mStateManager.dWScanRequiredOnUserPrimaryEmail = true
        mStateManager.dWScanOnUserPrimaryAssetsCompleted = false
    }

    fun setTriggerChannel(triggerChannel: String) {
        mStateManager.triggerChannel = triggerChannel
    }

  /**
   * True only when the feature is both visible and enabled; isFeatureEnabled returns a pair whose
   * first value is the enabled flag.
   */
  fun isProtectionScoreEnabled(): Boolean {
    return featureManager.isFeatureVisible(Feature.PROTECTION_SCORE) &&
      featureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first
  }

    fun sendScreenEvent(screenDetailsData: String, screenFlowData: String) {
        // During data migration the passed details and flow are ignored, and a fixed event is sent
        // with flow "migration".
        if (mStateManager.isDataMigrationFlow) {
            IdentityScreenAnalytics(
                "life_cycle",
                "onboarding",
                screenName = "dws_intro",
                screenDetails = "see_if_your_info_is_safe",
                screenFlow = "migration"
            ).publish()
        } else {
            IdentityScreenAnalytics(
                screenName = "dws_intro",
                screenType = "education",
                screenDetails = screenDetailsData,
                screenFlow = screenFlowData
            ).publish()
        }
    }

  /**
   * Sends fixed values and does not check the migration flag.
   */
  fun sendProtectionScreenEvent() {
    ScreenAnalytics(
        screenName = "dws_intro",
        feature = "id_protection",
        category = "engagement",
        trigger = "dwm_scan",
        screenType = "details",
        screenDetails = "dws_intro_check_breaches_protection_score",
        screenFlow = "identity",
    ).publish()
  }

    /**
     * Moves the view 0 to 25 to 0 px in translationY; with the squared curve, elapsed fraction 0.5
     * becomes 0.25, halfway through the first keyframe, so the view sits at 12.5 px.
     */
    fun doBounceAnimation(targetView: View) {
        val interpolator = Interpolator { v -> applyPower(v, 2.0) }
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(targetView, "translationY", 0f, 25f, 0f)
                .apply {
                    this.interpolator = interpolator
                    // The 200 ms delay applies only before the first cycle; after that each 800 ms
                    // cycle repeats without a pause.
                    startDelay = 200
                    duration = 800
                    repeatCount = ObjectAnimator.INFINITE
                }
        animator.start()
    }

    /**
     * Raises the elapsed fraction to the power ratio; 0 and 1 map to themselves, so the end points
     * stay the same while the motion starts slowly and speeds up.
     */
    private fun applyPower(elapsedTimeRate: Float, ratio: Double): Float {
        return elapsedTimeRate.toDouble().pow(ratio).toFloat()
    }
}
