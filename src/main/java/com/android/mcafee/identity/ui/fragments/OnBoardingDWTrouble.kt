/*
 * Shows the dark-web breach results during onboarding or the identity flow. It reads a breach list
 * and an asset value from the fragment arguments and fills a RecyclerView through
 * TroubleListAdapter. The view model and Picasso are set up in onCreate, before onViewCreated uses
 * them. The binding is inflated in onCreateView, so every later method that touches mBinding
 * depends on that order. The Next button and the toolbar navigation icon both go to the personal
 * info monitor screen, while "do it later" goes home, and the screen also publishes analytics and,
 * when enabled, protection score events.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import com.android.mcafee.ui.ViewAdjustmentUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.onboarding.utils.PicassoUtil
import com.android.mcafee.common.event.EventShowProtectionScoreSuccessScreen
import com.android.mcafee.common.event.EventSyncProtectionScore
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.FragmentOnboardingDwTroubleBinding
import com.android.mcafee.identity.ui.adapter.TroubleListAdapter
import com.android.mcafee.identity.ui.viewmodel.OnBoardingDWCleanViewModel
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.dws.einstein.data.breachhistory.BreachInfo
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OnBoardingDWTrouble : BaseFragment() {
    private lateinit var viewModel: OnBoardingDWCleanViewModel
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    internal lateinit var mAppStateManager: AppStateManager
    /**
     * Stays null when the arguments lack "breaches_key"; the adapter then gets an empty list and
     * analytics reports "0".
     */
    private var breaches: ArrayList<BreachInfo>? = null
    private lateinit var mBinding: FragmentOnboardingDwTroubleBinding
    private var assetValue = ""

    /**
     * Flags the dashboard API for sync and writes "onboarding" into the shared AnalyticsUtil
     * trigger name before navigating. Both the Next button and the toolbar navigation icon route
     * here.
     */
    private fun navigateToPersonalInfoMonitor() {
        viewModel.enableToSyncDashboardAPI()
        AnalyticsUtil.breachRemediationTriggerName = "onboarding"
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_onBoardingDWTrouble_to_personalInfoMonitorFragment,
            R.id.personalInfoMonitorFragment
        )
    }
    private fun onNextClicked() {
        navigateToPersonalInfoMonitor()
    }

    private fun navigateToHome() {
        // Popping up to this destination inclusively removes this screen from the back stack, so
        // Back on the home screen does not return here. Single-top avoids stacking a second home
        // copy.
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(R.id.onBoardingDWTrouble, true)
            .build()
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", navOptions)
    }

    /**
     * Called only when the initial scan is done and onboarding status is true; otherwise the
     * toolbar keeps its layout visibility. The back-arrow icon moves forward to the personal info
     * monitor rather than popping the stack.
     */
    private fun setupToolbar() {
        mBinding.toolbar.root.visibility = View.VISIBLE
        val toolbarTitle: TextView = mBinding.root.findViewById(R.id.toolbarTitle)
        mBinding.toolbar.root.setNavigationIcon(R.drawable.ic_arrow_black)
        mBinding.toolbar.root.setNavigationContentDescription(getString(R.string.go_back))
        toolbarTitle.text = getString(R.string.title_dark_web)
        mBinding.toolbar.root.setNavigationOnClickListener {
            navigateToPersonalInfoMonitor()
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        adjustLayoutParam(
            mBinding.imgDwsVerifyEmailStatus
        )
        // Both buttons get the same bottom padding, taken from the handler's BOTTOM setting.
        adjustMarginAndPadding(
            mBinding.obBDwTroubleNext,
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
        adjustMarginAndPadding(
            mBinding.btnDwDoItLater,
            padding = ViewAdjustmentUtils.Padding.Builder().setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build()
        )
    }
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(
            R.id.troubleTitle,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            OnBoardingDWCleanViewModel::class.java
        )
        // Only a bundle that actually holds the key replaces the null default.
        if (arguments != null) {
            if (arguments?.containsKey("breaches_key") == true) {
                breaches = arguments?.getParcelableArrayList(
                    "breaches_key"
                )
            }
        }
        // The elvis guards the case where arguments itself is null, so assetValue is never null.
        assetValue =
            (arguments?.getString("asset_value", "") ?: "")

        // Runs with the view model's access token provider before onViewCreated creates the
        // adapter, which is handed the same provider.
        PicassoUtil.initializePicasso(requireContext(), viewModel.getAccessTokenProvider())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentOnboardingDwTroubleBinding.inflate(
            inflater
        )
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        // The screen load start time is reset each time this fragment stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // screenDetails is the breach count as text, for example 3 breaches gives "3" and a null
        // list gives "0". screenFlow depends on whether the view model reports the onboarding
        // flow.
        IdentityScreenAnalytics(screenDetails = breaches?.size?.toString() ?: "0",
        screenFlow = if (viewModel.isOnboardingFlow()) "onboarding" else "identity",
        screenType = "list",
        screenName = "breaches_found_results").publish()

        AnalyticsUtil.resetScreenFlow()
        if (viewModel.isInitialScanPerformed()) {
            if (viewModel.getOnBoardingStatus()) {
                setupToolbar()
            }
        }

        mBinding.obBDwTroubleList.setHasFixedSize(true)
        val breachList = breaches ?: listOf()
        mBinding.obBDwTroubleList.adapter =
            TroubleListAdapter(assetValue, viewModel.getConfigProvider(), breachList, viewAdjustmentHandler, viewModel.getAccessTokenProvider())
        // The list does not take part in nested scrolling itself.
        mBinding.obBDwTroubleList.isNestedScrollingEnabled = false
        mBinding.obBDwTroubleNext.setOnClickListener {
            onNextClicked()
        }
        mBinding.btnDwDoItLater.setOnClickListener {
            navigateToHome()
        }
        // Both checks must pass. The success-screen event is published before the sync event.
        if (viewModel.isProtectionScoreVisible()) {
            if (viewModel.isProtectionScoreEnabled()) {
                EventShowProtectionScoreSuccessScreen().publish()
                EventSyncProtectionScore().publish()
            }
        }
    }
}
