/*
 * Shows the confirmation screen once safe browsing setup finishes, marks the manual connection as
 * done and publishes the install-complete and plan-cohort analytics events. When the protection
 * score feature is on, it also publishes the score sync, celebration and score success screen
 * events. onCreate must run first: it injects the factory and builds the view model that
 * onCreateView reads to choose the visible card and button. onViewCreated reads the
 * isFromDashboard argument, which later picks the exit route shared by both buttons: a home screen
 * broadcast, or popping the whole safe browsing graph. Back press is swallowed, so the user can
 * only leave through a button.
 */
package com.zenrivio.safebrowsing.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.android.mcafee.common.event.EventShowProtectionScoreSuccessScreen
import com.android.mcafee.common.event.EventSyncProtectionScore
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentUtils
import com.android.mcafee.widget.TextView
import com.zenrivio.android.analytics.utils.AnalyticsUtils
import com.zenrivio.safebrowsing.ui.R
import com.zenrivio.safebrowsing.ui.databinding.FragmentSbSuccessBinding
import com.zenrivio.safebrowsing.ui.viewmodel.SBUIPermisionSetupVM
import com.zenrivio.safebrowsing.utils.SBActionAnalytics
import com.zenrivio.safebrowsing.utils.SBActionAnalyticsConstants
import com.zenrivio.safebrowsing.utils.SBAnalyticsConstants
import com.zenrivio.safebrowsing.utils.SBMoEActionAnalytics
import com.zenrivio.safebrowsing.utils.SBScreenAnaytics

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class SBSuccessFragment : BaseFragment() {

    private lateinit var binding: FragmentSbSuccessBinding

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Set from arguments in onViewCreated; it stays false when no argument is passed, which sends
     * every exit through popBackStack.
     */
    private var isFromDashboard: Boolean = false

    /**
     * Scoped to the activity, so other screens asking the activity for this type get the same
     * instance and its state.
     */
    private lateinit var viewModel: SBUIPermisionSetupVM

    /**
     * Stays empty unless the protection score feature is enabled; onCreateView sets it before
     * onViewCreated sends it as hitCategory1.
     */
    private var featureSource = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Injection on the line above must come first, because the lateinit factory is read here.
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory)[SBUIPermisionSetupVM::class.java]

        // Registering with this fragment as owner ties the callback to its lifecycle, so back is
        // only blocked while this screen is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            // Back press is consumed and ignored on this screen
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSbSuccessBinding.inflate(inflater)
        // Runs on each view creation, so a recreated view records the connection status again.
        viewModel.updateSBManulConnectionStatus(true)
        setupViews()

        if(viewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)){
            featureSource = "protection_score"
        }
        // Without VPN the VPN description card is hidden and the got-it button is shown; otherwise
        // the layout's own visibility is kept.
        if(!viewModel.isVpnEnabled()) {
            binding.cardSbVpnDesc.visibility = View.GONE
            binding.gotItBtn.visibility = View.VISIBLE
        }

        binding.gotItBtn.setOnClickListener { onGotItClick(it) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getBoolean returns false when the key is missing, so a bundle without it counts as not
        // from the dashboard.
        arguments?.let { isFromDashboard = it.getBoolean("isFromDashboard") }

        // The trigger is "dashboard_card" when opened from the dashboard, otherwise "services".
        val featureOrigin = if(isFromDashboard) "dashboard_card"
                else "services"

        SBActionAnalytics(
            eventId = SBActionAnalyticsConstants.SB_INSTALL_COMPLETE,
            screenName = SBActionAnalyticsConstants.SB_SCREEN_SUCCESS,
            trigger = featureOrigin,
            hitStatus = SBActionAnalyticsConstants.SUCCESS,
            hitCategory1 = featureSource,
            status = SBActionAnalyticsConstants.ON
        ).publish()
        SBMoEActionAnalytics(
            SBActionAnalyticsConstants.PPS_SCREEN_EVENT_SB_SETUP_COMPLETE,
            AnalyticsUtils.getAdvancePlusPlanCohortValue(mAppStateManager.mcafeePlusAdvancePlanSplitTreatment,
                mAppStateManager.isExistingUser)).publish()

        // Checked again rather than reusing featureSource; sync, celebration analytics and the
        // success screen event are published in that order.
        if(viewModel.isFeatureEnabled(Feature.PROTECTION_SCORE)){
            EventSyncProtectionScore().publish()
            viewModel.sendCelebrationAnalyticsEvent()
            EventShowProtectionScoreSuccessScreen().publish()
        }
    }

    private fun onGotItClick(view: View) {
        navigateAfterSetup()
    }

    /**
     * From the dashboard, a home screen URI built for "DEFAULT" is broadcast through the
     * application context, with options that pop the safe browsing graph inclusively. Otherwise
     * the graph and everything above it is popped from this fragment's nav controller.
     */
    private fun navigateAfterSetup() {
        if (isFromDashboard) {
            val navFeatureOption =
                NavOptions.Builder().setPopUpTo(R.id.safebr_nav_graph, true).build()
            val uri = HomeScreenNavigationHelper(mAppStateManager).getHomeScreenUri("DEFAULT")
            requireContext().applicationContext.sendBroadcast(
                NavigationHelper.getIntent(
                    requireContext().applicationContext,
                    uri,
                    navFeatureOption
                )
            )
        } else {
            findNavController().popBackStack(R.id.safebr_nav_graph, true)
        }
    }

    /**
     * Called from onCreateView after the binding exists, so the offboard screen event is published
     * again on every view creation.
     */
    private fun setupViews() {
        binding.root.findViewById<TextView>(R.id.toolbarTitle).apply {
            text = getString(R.string.sb_setup_safe_browsing)
        }
        binding.continueBtn.setOnClickListener {
            onContinueClick(it)
        }
        SBScreenAnaytics(
            screenName = SBAnalyticsConstants.SB_OFFBOARD,
            trigger = "manual",
            screenType = "confirmation",
            screenDetails = "offboard",
        ).publish()
    }

    private fun onContinueClick(view: View) {
        navigateAfterSetup()
    }

    /**
     * Shifts the image, both texts and the continue button by fixed dimension resources when
     * running on ChromeOS.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(binding.imageView1)
        adjustMarginAndPadding(
            binding.imageView1, ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_10dp).toInt())
                .build()
        )
        adjustMarginAndPadding(
            binding.textView1, ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_5dp).toInt())
                .build()
        )
        adjustMarginAndPadding(
            binding.textView2, ViewAdjustmentUtils.Margin.Builder()
                .setTop(resources.getDimension(R.dimen.dimen_5dp).toInt())
                .build()
        )

        adjustMarginAndPadding(
            binding.continueBtn, ViewAdjustmentUtils.Margin.Builder()
                .setBottom(resources.getDimension(R.dimen.dimen_16dp).toInt())
                .build()
        )
    }

    /**
     * Only textView1 is treated as a header whose text size may be resized.
     */
    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.textView1)
    }
}
