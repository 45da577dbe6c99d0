/*
 * Shows the plan comparison screen in Compose, or sends the user straight to home. onCreate makes
 * the choice: only when affId is "0" and the post-EULA split treatment is "on" does it fetch plan
 * details and tie the progress indicator to the view model's loading state; otherwise it navigates
 * home. The Compose screen reports button taps back through the listener interface, which records
 * analytics and moves on to purchase or home. The purchaseStarted and firstLaunch flags decide
 * whether, and in what form, the impression event is sent each time the view is created.
 */
package com.android.mcafee.ui.north_star.plan_comparison

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.analytics.NSPlanComparisonActionAnalytics
import com.android.mcafee.analytics.NSPlanComparisonScreenAnalytics
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.navigation.UpsellNavigationHelper
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.framework.BaseActivity
import com.android.mcafee.ui.framework.R
import com.android.mcafee.util.ProgressBarUtility
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NorthStarPlanComparisonFragment : BaseFragment(),
    PlanComparisonUIEventListener {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mLedgerManager: LedgerManager

    @Inject
    internal lateinit var mConfigManager: ConfigManager

    @Inject
    internal lateinit var appStateManager: AppStateManager

    /**
     * Obtained from the activity's ViewModelProvider, so the instance outlives this fragment's
     * view and is shared with other fragments of that activity that request the same class.
     */
    private lateinit var viewModel: NorthStarPlanComparisonViewModel

    /**
     * Set when the purchase flow starts, so that returning to this screen and recreating its view
     * does not send the impression again.
     */
    private var purchaseStarted = false
    /**
     * True only until the first onViewCreated. The first impression asks for the previous screen
     * name and later ones don't.
     */
    private var firstLaunch = true

    private val isLandscape: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private val isTablet: Boolean
        get() = resources.getBoolean(R.bool.isTablet)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel =
            ViewModelProvider(
                requireActivity(),
                viewModelFactory
            )[NorthStarPlanComparisonViewModel::class.java]
        // Both values must match exactly; for example, affId "0" with treatment "off" goes home
        // without fetching plans. The view model is created before this check, so onCreateView can
        // still use it when this branch navigates away.
        if (appStateManager.affId == "0"
            && appStateManager.planComparisonPostEulaSplitTreatment == "on"
        ) {
            viewModel.getPlanDetails()

            val loadingState = viewModel.planComparisonFeatureLoadingState
            // Observed with the fragment itself as owner rather than its view lifecycle, so the
            // observer is registered once per fragment instance.
            loadingState.observe(this) {
                it.also { isLoading ->
                    if (isLoading) {
                        ProgressBarUtility.showProgress(requireContext())
                    } else {
                        ProgressBarUtility.hideProgress()
                    }
                }
            }
        } else {
            navigateToHome()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PlanComparisonScreenCompose(
                requireContext(),
                viewModel,
                this@NorthStarPlanComparisonFragment,
                isChromeOS(),
                isLandscape,
                isTablet
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags are cleared after every view creation, so returning from purchase suppresses
        // exactly one impression.
        if (!purchaseStarted) {
            val planComparisonFragmentImpression = NSPlanComparisonScreenAnalytics()
            planComparisonFragmentImpression.publish(
                viewModel.isMcafeePlusAdvancePlanAvailable(),
                isPreviousScreenNameRequired = firstLaunch
            )
        }
        purchaseStarted = false
        firstLaunch = false
    }

    private fun navigateToHome() {
        val homeScreenNavigationHelper = HomeScreenNavigationHelper(requireActivity().application)
        homeScreenNavigationHelper
            .navigateToHomeScreen(findNavController(), "DEFAULT")
    }

    override fun onGetTotalProtectionButtonClick() {
        (requireActivity() as? BaseActivity)?.run {
            removeLaunchPurchaseFragmentFromBottomMenuList()
        }
        purchaseStarted = true
        val getTotalProtectionActionAnalytics =
            NSPlanComparisonActionAnalytics("pps_get_total_protection_click")
        getTotalProtectionActionAnalytics.publish()
        UpsellNavigationHelper.navigateToPurchaseWithPartnerCheck(
            findNavController(),
            mLedgerManager,
            mConfigManager,
            "get_total_protection"
        )
    }

    override fun onContinueForFreeButtonClick() {
        // Marked done before leaving. The purchase path above never sets this flag.
        appStateManager.isPlanComparisonScreenActionDone = true
        val continueForFreeActionAnalytics =
            NSPlanComparisonActionAnalytics("pps_free_plan_selection_click")
        continueForFreeActionAnalytics.publish()
        navigateToHome()
    }

    override fun onErrorDialogPositiveButtonClick() {
        // Once the view model reports the retry limit, the screen is marked done and the user goes
        // home, like the free-plan choice but without analytics. Otherwise the plan fetch is
        // retried.
        if (viewModel.isRetryLimitExceeded()) {
            appStateManager.isPlanComparisonScreenActionDone = true
            navigateToHome()
        } else {
            viewModel.retryFetchingPlanDetails()
        }
    }
}
