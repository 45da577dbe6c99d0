/*
 * Backs the dark web scan introduction screen: reads and writes onboarding, privacy disclosure,
 * enrolment and scan flags in the shared app state manager, checks whether protection score is on,
 * publishes screen analytics and runs a looping bounce animation on a view. The view model holds
 * no state of its own, so every flag change is visible to any other screen using the same state
 * manager.
 */
package com.android.mcafee.identity.ui.north_star.viewmodel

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

class NorthStarDWSIntroductionViewModel @Inject constructor(
    application: Application,
    var mStateManager: AppStateManager,
    private val mFeatureManager: FeatureManager
) : AndroidViewModel(application) {


    fun getUserEmail(): String {
        // Any exception from reading the stored email is swallowed and an empty string is
        // returned, so callers never see the failure.
        try {
            return mStateManager.email
        } catch (e: Exception) {
            return ""
        }
    }

    fun isInitialScanPerformed(): Boolean {
        return mStateManager.isInitialScanPerformed
    }

    fun isUserEnrolledForDWS(): Boolean {
        return mStateManager.isUserEnrolledForDWS
    }

    fun setOnBoardingStatus(onBoardingStatus: Boolean) {
        mStateManager.onBoardingStatus = onBoardingStatus
    }

    fun getOnBoardingStatus(): Boolean {
        return mStateManager.onBoardingStatus
    }

    fun isProtectionScoreEnabled(): Boolean {
        // Requires both visibility and the first element of the enabled result; a visible but
        // disabled feature yields false.
        return mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE) &&
                mFeatureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first
    }

    fun setUserAcceptedPrivacyDisclosure(isAccepted: Boolean) {
        mStateManager.isUserAcceptedPrivacyDisclosure = isAccepted
    }

    fun isUserAcceptedPrivacyDisclosure(): Boolean {
        return mStateManager.isUserAcceptedPrivacyDisclosure
    }

    fun enableInitialDWScanOnPrimaryEmail() {
        mStateManager.dWScanRequiredOnUserPrimaryEmail = true
        // Clearing the completed flag together with setting the required flag makes the primary
        // email scan count as pending again.
        mStateManager.dWScanOnUserPrimaryAssetsCompleted = false
    }

    fun disableInitialDWScanOnPrimaryEmail() {
        mStateManager.dWScanRequiredOnUserPrimaryEmail = false
    }


    fun setTriggerChannel(triggerChannel: String) {
        mStateManager.triggerChannel = triggerChannel
    }

    fun sendScreenEvent(screenDetailsData: String, screenFlowData: String) {
        // In the migration flow both arguments are ignored and fixed migration labels are sent
        // instead.
        if(mStateManager.isDataMigrationFlow) {
            IdentityScreenAnalytics(
                "life_cycle",
                "onboarding",
                screenName = "dws_intro",
                screenDetails = "see_if_your_info_is_safe",
                screenFlow = "migration"
            ).publish()
        } else {
            // Send screen analytics to track user action
            IdentityScreenAnalytics(
                screenName = "dws_intro",
                screenType = "education",
                screenDetails = screenDetailsData,
                screenFlow = screenFlowData
            ).publish()
        }
    }

    fun sendProtectionScreenEvent() {
        // engagement event to measure protection score screen impression
        ScreenAnalytics(
        screenName = "dws_intro",
        feature = "id_protection",
        category = "engagement",
        trigger = "dwm_scan",
        screenType = "details",
        screenDetails = "dws_intro_check_breaches_protection_score",
        screenFlow = "identity"
        ).publish()
    }

    private fun powerCurve(elapsedTimeRate: Float, power: Double): Float {
        return elapsedTimeRate.toDouble().pow(power).toFloat()
    }

    fun doBounceAnimation(targetView: View) {
        // Squares the elapsed fraction, an ease-in curve: at half the duration the fraction is
        // 0.25, so the view has moved 12.5 of its 25 pixels down.
        val mInterpolator = Interpolator { elapsedTimeRate ->
            powerCurve(
                elapsedTimeRate,
                2.0
            )
        }
        // Keyframes 0, 25, 0 share that curve, so the return trip starts about 70.7% into each
        // cycle, when the squared fraction reaches 0.5, about 566 ms of 800.
        val animator = ObjectAnimator.ofFloat(targetView, "translationY", 0F, 25F, 0F);
        animator.setInterpolator(mInterpolator);
        animator.startDelay = 200;
        animator.duration = 800;
        // Repeats forever; the 200 ms delay applies only before the first cycle.
        animator.repeatCount = ObjectAnimator.INFINITE;
        animator.start();
    }
}
