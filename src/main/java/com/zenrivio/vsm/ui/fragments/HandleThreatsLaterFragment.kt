/*
 * Shows the "handle threats later" screen as Compose content inside a fragment and, when scanning
 * is not fully enabled, adds an upsell block. onCreate injects the dependencies and fetches the
 * activity-scoped VSMScanStatusModel. onCreateView checks the three scan flags and reads the
 * subscription level to build an optional SubscriptionComposeDetail, which it hands to
 * HandleThreatsLaterCompose with the navigation callbacks. onViewCreated then publishes a screen
 * analytics event. The upsell buttons lead either to the purchase flow or back to the home screen.
 */
package com.zenrivio.vsm.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.subscription.Subscription
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.SubscriptionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.fw.scan.VSMSubscriptionHelper
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.analytics.AvResolveLaterScreenAnalytics
import com.zenrivio.vsm.ui.viewmodel.VSMScanStatusModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class HandleThreatsLaterFragment : BaseFragment() {

    private lateinit var scanStatusModel: VSMScanStatusModel

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var mProductSettings: ProductSettings

    @Inject
    internal lateinit var mSubscription: Subscription    

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    companion object {
        private const val TAG = "HandleThreatsLaterFragment"
    }

    /**
     * Builds a fresh HomeScreenNavigationHelper on each call and navigates from this fragment's
     * NavController. It serves both the "maybe later" button and the Compose goToDashboard
     * callback.
     */
    internal fun navigateToDashboard() {
        McLog.d(TAG,"Launching dashboard screen")
        val homeScreenNavigationHelper = HomeScreenNavigationHelper(mAppStateManager)
        homeScreenNavigationHelper.navigateToHomeScreen(findNavController(), "DEFAULT")
    }

    /**
     * Hands the NavController plus the ledger and config managers to the upsell helper, tagging
     * the entry point as "avscan_manual".
     */
    private fun openSubscriptionScreen() {
        McLog.d(TAG,"Launching subscription screen")
        UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
            findNavController(),
            mLedgerManager,
            mConfigManager,
            "avscan_manual"
        )
    }

    /**
     * Runs from onViewCreated, so the event is sent again each time the view is recreated. It is
     * sent even when no upsell detail is shown.
     */
    private fun publishSubscriptionAnalytics() {
        val subscriptionLevel = SubscriptionUtils.getSubscriptionLevel(mSubscription, mProductSettings)
        // Only TRY_FOR_FREE gets the "_trial" suffix. Every other level, LEAVE_BEHIND_USER
        // included, uses the plain name.
        val screenDetails = when(subscriptionLevel) {
            SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE -> "av_resolve_later_subscription_hook_trial"
            else -> "av_resolve_later_subscription_hook"
        }
        AvResolveLaterScreenAnalytics(
            feature = "antivirus",
            category = "subscription",
            trigger = "manual",
            screenName = screenDetails,
            screenType = "education",
            screenDetails = screenDetails,
            screenFlow = "antivirus"
        ).publish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before any injected field is read. Otherwise the lateinit fields
        // throw, starting with mViewModelFactory on the next line.
        AndroidSupportInjection.inject(this)
        // Using requireActivity() as the owner scopes the model to the activity. Other fragments
        // that request the same class from the same activity get the same instance.
        scanStatusModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(VSMScanStatusModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val vsmSubscriptionHelper = VSMSubscriptionHelper(requireContext(), mFeatureManager, mAppStateManager)
        // The upsell detail is built when at least one of the three scans is disabled. When all
        // three are enabled, detail is null.
        val subscriptionComposeDetail = if (!vsmSubscriptionHelper.isRTSScanEnabled() ||
            !vsmSubscriptionHelper.isOSSScanEnabled() ||
            !vsmSubscriptionHelper.isManualScanEnabled()) {
            val subscriptionLevel = SubscriptionUtils.getSubscriptionLevel(mSubscription, mProductSettings)
            val primaryBtnCaption =
                resources.getString(
                    when (subscriptionLevel) {
                        // For trial and leave-behind users, an expired subscription shows
                        // "upgrade" and an unexpired one shows "start free trial". For example, a
                        // TRY_FOR_FREE user whose subscription has expired sees "upgrade". All
                        // other levels always see "upgrade".
                        SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE,
                        SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER -> if (mSubscription.isSubscriptionExpired()) com.android.mcafee.framework.R.string.upgrade  else R.string.start_free_trial
                        else -> com.android.mcafee.framework.R.string.upgrade
                    }
                )
            val primaryBtnAction: () -> Unit = {
                openSubscriptionScreen()
            }
            val secondaryBtnCaption = resources.getString(R.string.maybe_later)
            val secondaryBtnAction: () -> Unit = {
                navigateToDashboard()
            }
            val subscriptionDesc = resources.getString(R.string.subscription_desc)
            // The description is passed first, then the primary (purchase) handler, then the
            // secondary (dashboard) handler.
            SubscriptionComposeDetail(subscriptionDesc,ActionHandler(primaryBtnCaption, primaryBtnAction), ActionHandler(secondaryBtnCaption, secondaryBtnAction))
        } else {
            null
        }
        // The detail is computed once, before setContent. Subscription changes are not picked up
        // until the view is created again.
        return ComposeView(requireContext()).apply {
            setContent {
                HandleThreatsLaterCompose(
                    resources = requireContext().resources,
                    goToDashboard = {
                        navigateToDashboard()
                    },
                    goBack = {
                        findNavController().navigateUp()
                    },
                    detail = subscriptionComposeDetail
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        publishSubscriptionAnalytics()
    }
    
}
