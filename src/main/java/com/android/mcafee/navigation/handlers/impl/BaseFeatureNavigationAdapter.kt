/*
 * Checks whether a feature may be shown by asking FeatureManager which enablers block it, then
 * runs the subclass's triggerNavigation or redirects to the purchase flow. navigate calls
 * validateConstraints, which turns the blocking enablers into a NavigationStatus. Every non-OK
 * status ends in launchPaymentRequired, which hands the subclass's navigationFragmentDeepLink,
 * encoded, to UpsellNavigationHelper. The injected managers are lateinit, so injection must run
 * before navigate; both subclasses do this in their init blocks.
 */
package com.android.mcafee.navigation.handlers.impl

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavController
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureEnabler
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.navigation.handlers.NavigationFeatureAdapter
import com.android.mcafee.navigation.handlers.NavigationStatus
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.DeepLinkEncoderUtil
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

/**
 * Navigation adapter which specifically tests [Feature]
 */
@StabilityInferred(parameters = 0)
abstract class BaseFeatureNavigationAdapter(
    private val mFeature: Feature,
    protected val mNanController: NavController,
    protected val mTrigger: String = ""
) : NavigationFeatureAdapter {

    /**
     * Set by dependency injection after construction. Reading any of these before inject runs
     * throws UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var mFeatureManager: FeatureManager
    @Inject internal lateinit var mConfigManager: ConfigManager
    @Inject internal lateinit var mSubscription: Subscription
    @Inject internal lateinit var mLedgerManager: LedgerManager

    override val feature: Feature
        get() = mFeature

    /**
     * Returns LOG TAG
     */
    protected val logTag
        get() = "NavAdapter.." + mFeature.name

    /**
     * Fragment specific implementation for returning navigation deep link value
     */
    abstract val navigationFragmentDeepLink: String

    /**
     * Triggers fragment navigation if feature is active
     */
    abstract fun triggerNavigation(): NavigationStatus

    /**
     * perform navigation on nav controller
     */
    override fun navigate(): NavigationStatus {
        // For a non-OK status the redirect is started and the status itself is returned, so the
        // caller learns why the target was not shown. For OK the subclass's result is returned.
        val status = validateConstraints()
        when (status) {
            NavigationStatus.OK -> {
                // navigate based on specific implementation
                val navResult = triggerNavigation()

                return navResult
            }
            NavigationStatus.PAYMENT_REQUIRED -> {
                launchPaymentRequired(navigationFragmentDeepLink)
            }
            NavigationStatus.ACTIVATION_REQUIRED -> {
                launchActivationRequired(navigationFragmentDeepLink)
            }
            NavigationStatus.PAYMENT_ACTIVATION_REQUIRED -> {
                launchPaymentAndActivationRequired(navigationFragmentDeepLink)
            }
            NavigationStatus.DISABLED -> {
                // Feature is disabled, fall back to the payment and activation flow
                McLog.d(logTag, "Feature disabled")
                launchPaymentAndActivationRequired(navigationFragmentDeepLink)
            }
        }
        return status
    }


    /**
     * Entry point for feature constraints check
     */
    protected fun validateConstraints(): NavigationStatus {
        val isFeatureEnabled: Pair<Boolean, List<FeatureEnabler>>

        // APP_DEFAULT skips FeatureManager entirely and always counts as enabled.
        if (Feature.APP_DEFAULT == mFeature) {
            isFeatureEnabled = Pair(true, emptyList())
        } else {
            isFeatureEnabled = mFeatureManager.isFeatureEnabledExt(mFeature)
        }

        if (isFeatureEnabled.first) {
            // Feature is available for use
            return NavigationStatus.OK
        } else {
            val actionNeeded = isFeatureEnabled.second

            // The order of the when branches matters: IS_ENABLED wins over everything. For
            // example, a list holding IS_ENABLED and SUBSCRIPTION gives DISABLED.
            val mIsFeatureEnabled = actionNeeded.contains(FeatureEnabler.IS_ENABLED)
            val mIsAuthenticated = actionNeeded.contains(FeatureEnabler.AUTHENTICATION)
            val mIsSubscribed = actionNeeded.contains(FeatureEnabler.SUBSCRIPTION)

            when {
                mIsFeatureEnabled -> {
                    // Disabled at Feature level
                    return NavigationStatus.DISABLED
                }
                // For a list such as [AUTHENTICATION, SUBSCRIPTION], this branch must come before
                // the SUBSCRIPTION-only branch, or it would never be reached.
                mIsAuthenticated && mIsSubscribed -> {
                    // Both payment + activation required
                    return NavigationStatus.PAYMENT_ACTIVATION_REQUIRED
                }
                // Anything left after this branch gives ACTIVATION_REQUIRED: AUTHENTICATION alone,
                // an empty list, or only other enablers.
                mIsSubscribed -> {
                    // Upsell
                    return NavigationStatus.PAYMENT_REQUIRED
                }
                else -> {
                    // Activation
                    return NavigationStatus.ACTIVATION_REQUIRED
                }
            }
        }
    }

    /**
     * The activation and combined variants differ from launchPaymentRequired only in their log
     * line; all of them end in the same purchase navigation.
     */
    private fun launchActivationRequired(navigationFragmentDeepLink: String) {
        McLog.d(logTag, "launchActivationRequired:" + navigationFragmentDeepLink)
        launchPaymentRequired(navigationFragmentDeepLink)
    }

    private fun launchPaymentAndActivationRequired(navigationFragmentDeepLink: String) {
        McLog.d(logTag, "launchPaymentAndActivationRequired:" + navigationFragmentDeepLink)
        launchPaymentRequired(navigationFragmentDeepLink)
    }

    private fun launchPaymentRequired(navigationFragmentDeepLink: String) {
        McLog.d(logTag, "launchPaymentRequired:" + navigationFragmentDeepLink)
        // The arguments are positional: the trigger, a literal "false", then the encoded deep link
        // to return to. When upsell banners are hidden, the sign-in Uri is used and these
        // arguments are dropped.
        UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(mNanController, mLedgerManager, mConfigManager, arrayOf(mTrigger, "false", DeepLinkEncoderUtil.encode(navigationFragmentDeepLink)))
    }

    companion object
}
