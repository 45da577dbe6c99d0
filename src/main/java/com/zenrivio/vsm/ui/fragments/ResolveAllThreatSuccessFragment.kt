/*
 * Shows a Compose success screen once every threat is resolved, adding an upgrade or free-trial
 * prompt when any of three scan checks on VSMSubscriptionHelper is off. onCreate injects the
 * dependencies, fetches a VSMScanStatusModel scoped to the activity and initialises its threat
 * count. onCreateView builds the optional subscription detail once and hands it to
 * ResolveAllThreatSuccessCompose. onViewCreated updates the notification count on the calling
 * thread and posts the cancel of the manual scan notification to a shared background handler.
 * Every button leads either to the purchase flow or to the home screen.
 */
package com.zenrivio.vsm.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.NotificationManagerCompat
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
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.fw.scan.VSMSubscriptionHelper
import com.zenrivio.vsm.ui.viewmodel.VSMScanStatusModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ResolveAllThreatSuccessFragment : BaseFragment() {

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    /**
     * Activity-scoped, so other fragments in the same activity get this same instance; it is
     * assigned in onCreate, and reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewModel: VSMScanStatusModel

    @Inject
    internal lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var mProductSettings: ProductSettings

    @Inject
    internal lateinit var mSubscription: Subscription

    companion object {
        /**
         * It takes the fragment as an argument because the companion has no instance; if the
         * fragment has lost its context by the time the posted task runs, nothing is cancelled.
         */
        private fun cancelManualNotification(fragment: ResolveAllThreatSuccessFragment) {
            fragment.context?.let {
                val mNM = NotificationManagerCompat.from(it)
                McLog.d("ResolvedThreatsSuccess", "cancelManualNotification")
                // Id of the manual scan notification
                mNM.cancel(300001)
            }
        }
    }

    private fun openSubscriptionScreen() {
        McLog.d("ResolvedThreatsSuccess", "Launching subscription screen")
        // The "avscan_manual" tag and the ledger and config managers go to the helper, which does
        // the partner check before opening the purchase screen.
        UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(findNavController(), mLedgerManager, mConfigManager, "avscan_manual")
    }

    private fun openHomeScreen() {
        McLog.d("ResolvedThreatsSuccess", "Launching dashboard screen")

        // A new helper is built on each call, so it always uses the injected mAppStateManager.
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line, which reads the lateinit mViewModelFactory.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(requireActivity(), mViewModelFactory)[VSMScanStatusModel::class.java]
        // Runs on every onCreate, including when the fragment is recreated.
        mViewModel.initialiseThreatCount()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val subscriptionHelper = VSMSubscriptionHelper(requireContext(), mFeatureManager, mAppStateManager)
        // All three checks must be true for the prompt to be skipped; if any one returns false,
        // the subscription detail is built.
        val isDTCEnabled = subscriptionHelper.isRTSScanEnabled() &&
            subscriptionHelper.isOSSScanEnabled() &&
            subscriptionHelper.isManualScanEnabled()
        val subscriptionComposeDetail =
            if (isDTCEnabled) {
                // This null is passed to ResolveAllThreatSuccessCompose as its subscription
                // detail.
                null
            } else {
                val subscriptionLevel = SubscriptionUtils.getSubscriptionLevel(mSubscription, mProductSettings)
                val toolbarTitle = when (subscriptionLevel) {
                    // For trial and leave-behind users the label depends on expiry: an expired
                    // subscription shows "upgrade", an active one shows "start free trial". Every
                    // other level shows "upgrade".
                    SubscriptionUtils.SubscriptionLevel.TRY_FOR_FREE, SubscriptionUtils.SubscriptionLevel.LEAVE_BEHIND_USER -> {
                        if (mSubscription.isSubscriptionExpired()) {
                            getString(com.android.mcafee.framework.R.string.upgrade)
                        } else {
                            getString(com.zenrivio.vsm.ui.R.string.start_free_trial)
                        }
                    }
                    else -> {
                        getString(com.android.mcafee.framework.R.string.upgrade)
                    }
                }
                val description =
                    getString(com.zenrivio.vsm.ui.R.string.subscription_desc)
                val actionHandler = ActionHandler(toolbarTitle) {
                    openSubscriptionScreen()
                }
                // The second action ("maybe later") goes to the home screen, like the close lambda
                // passed to the composable.
                SubscriptionComposeDetail(description, actionHandler,  ActionHandler(getString(com.zenrivio.vsm.ui.R.string.maybe_later)) { openHomeScreen()})
            }

        // subscriptionComposeDetail is worked out once per onCreateView, and the setContent lambda
        // captures it, so recomposition does not read the subscription again.
        return ComposeView(requireContext()).apply {
            setContent {
                ResolveAllThreatSuccessCompose(requireContext().resources, {openHomeScreen()}, subscriptionComposeDetail)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on the calling thread before the posted cancel. The cancel runs later on the
        // background handler, after this method has returned.
        mViewModel.modifyVsmNotificationCount()
        BackgroundWorker.getSharedHandler().post {
            cancelManualNotification(this)
        }

    }

}
