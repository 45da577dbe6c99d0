/*
 * Shows the onboarding result screen for a dark-web scan that found no breaches, with the checked
 * email address and a button that goes home. When the view is created, it publishes screen
 * analytics whose flow depends on whether onboarding is running. It then reads the email from the
 * "value" argument. It shows a back toolbar only after an initial scan during onboarding. If the
 * view model asks for it, it fires the celebration and protection-score events once.
 */
package com.android.mcafee.identity.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.event.EventShowProtectionScoreSuccessScreen
import com.android.mcafee.common.event.EventSyncProtectionScore
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.identity.R
import com.android.mcafee.identity.analytics.IdentityScreenAnalytics
import com.android.mcafee.identity.databinding.FragmentOnboardingDwcleanBinding
import com.android.mcafee.identity.ui.viewmodel.OnBoardingDWCleanViewModel
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.TextView
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OnBoardingDWClean : BaseFragment(){

    companion object {
        val TAG = "simpleName"
    }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: FragmentOnboardingDwcleanBinding
    /**
     * Shown in the email field. It stays empty unless a non-empty "value" argument is supplied.
     */
    private var email = ""

    private lateinit var viewModel: OnBoardingDWCleanViewModel
    @Inject
    internal lateinit var mAppStateManager:AppStateManager


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is fetched after injection, because viewModelFactory is lateinit and
        // would throw if read before inject sets it.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            OnBoardingDWCleanViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentOnboardingDwcleanBinding.inflate(inflater)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Chooses the analytics screen flow: for example, when isOnboardingFlow() is false the
        // event is sent with flow "identity".
        val screenContext = if (viewModel.isOnboardingFlow()) "onboarding" else "identity"
        IdentityScreenAnalytics(
            screenName = "breaches_found_results",
            screenType = "list",
            screenFlow = screenContext,
            screenDetails = "0"
        ).publish()
        // Clears the stored screen flow after publishing, so it does not carry over to later
        // screens.
        AnalyticsUtil.resetScreenFlow()
        var arg = ""
        arguments?.run {
            arg = getString("value", "")
        }

        // With no arguments, or an empty "value", arg stays "" and email keeps its empty default,
        // so the email field shows blank text.
        if (arg.isNullOrEmpty().not()) {
            email = arg ?: ""
        }

        // The toolbar with a back arrow is shown only when both an initial scan has been performed
        // and the onboarding status is true; otherwise it keeps the layout's default visibility.
        if (viewModel.isInitialScanPerformed()) {
            if (viewModel.getOnBoardingStatus()) {
                setupToolbar()
            }
        }
        binding.dwsVerifyEmailId.text = email
        binding.btnDwCleanNext.setOnClickListener {
          navigateHome()
        }
        // Sends the celebration analytics, plus the protection-score events when that feature is
        // on, and then sets the view model's mCelebrationSheetShown flag.
        if (viewModel.needShowCelebration()) {
            viewModel.sendCelebrationAnalyticsEvent()
            if (viewModel.isProtectionScoreEnabled()) {
                EventShowProtectionScoreSuccessScreen().publish()
                EventSyncProtectionScore().publish()
            }
            viewModel.mCelebrationSheetShown = true
        }

    }

    private fun navigateHome() {
        // inclusive = false pops everything above identity_nav_graph but keeps the graph itself on
        // the back stack before moving to home.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.identity_nav_graph, false)
            .build()
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
            findNavController(),
            "DEFAULT",
            navOptions
        )
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar.root
        toolbar.visibility = View.VISIBLE
        val toolbarTitle = binding.root.findViewById<TextView>(R.id.toolbarTitle)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_black)
        toolbar.setNavigationContentDescription(getString(R.string.go_back))
        toolbarTitle.text = getString(R.string.title_dark_web)
        toolbar.setNavigationOnClickListener {
            // Enables the dashboard API sync before leaving, then opens the personal info monitor
            // screen instead of simply popping back.
            viewModel.enableToSyncDashboardAPI()
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_onBoardingDWTrouble_to_personalInfoMonitorFragment,
                R.id.personalInfoMonitorFragment
            )
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.imgDwsVerifyEmailStatus)
        // Gives the email layout 4dp of top and bottom padding on ChromeOS, where
        // adjustLayoutParam also resizes the status image.
        adjustMarginAndPadding(binding.verifyEmailLayout, null, ViewAdjustmentUtils.Padding.Builder()
            .setTop(resources.getDimension(R.dimen.dimen_4dp).toInt())
            .setBottom(resources.getDimension(R.dimen.dimen_4dp).toInt())
            .build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // Marks the title view as the header whose text size BaseFragment may resize.
        return listOf(R.id.dws_verify_email_title)
    }
}
