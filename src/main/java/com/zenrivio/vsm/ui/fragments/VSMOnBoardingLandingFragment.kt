/*
 * Shows the first-run scan prompt and sends the user either into a scan or away from the scan
 * flow. onCreate gets a view model scoped to the activity, clears its first-scan flag and
 * registers for scan states. onCreateView then watches scan reports and, while a scan is pending
 * or running, jumps straight to the scan screen. Start goes to the scan screen with an onboarding
 * trigger. Scan later opens a confirmation dialog: its positive choice leaves the scan graph and
 * its negative choice starts the scan. The view model is cleaned up in onDestroy.
 */
package com.zenrivio.vsm.ui.fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.AnalyticsUtil
import com.zenrivio.android.debug.McLog
import com.zenrivio.vsm.analytics.AVScreenAnalytics
import com.zenrivio.vsm.analytics.ScanAnalyticsUtils
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.databinding.VsmOnboardingLandingFragmentBinding
import com.zenrivio.vsm.ui.listeners.OnNegativeClickListener
import com.zenrivio.vsm.ui.listeners.OnPositiveClickListener
import com.zenrivio.vsm.ui.model.VSMScanTriggerType
import com.zenrivio.vsm.ui.scan.ConfirmationDialogHandler
import com.zenrivio.vsm.ui.viewmodel.VSMMainScanViewModel
import com.zenrivio.vsm.ui.vsm.State
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class VSMOnBoardingLandingFragment : BaseFragment() {

    @Inject internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var mBinding : VsmOnboardingLandingFragmentBinding
    private lateinit var viewModel: VSMMainScanViewModel
    @Inject internal lateinit var mAppStateManager : AppStateManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the lines below, because they read the lateinit factory that
        // it fills.
        AndroidSupportInjection.inject(this)
        // Using the activity as owner means other fragments in the same activity that ask for this
        // view model get this same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(
            VSMMainScanViewModel::class.java)
        // Resetting the flag and registering here, before any view exists, ensures that the state
        // observed in onCreateView comes from this registration.
        viewModel.setIsFirstVSMScanDone(false)
        viewModel.registerForVSMScanStates()
    }

    /**
     * Runs when the user confirms scanning later, so no scan is started on this path.
     */
    private val positiveListener = object : OnPositiveClickListener {
        override fun positiveClickListener() {
            if (activity == null) return
            McLog.d(TAG, "scanLaterPositiveClickListener ")
            // Popping up to the scan graph inclusively removes every screen of that graph from the
            // back stack, so Back cannot return to this prompt.
            val navOptions =  NavOptions.Builder()
                .setPopUpTo(R.id.vsm_ui_nav_graph, true).build();

            // The feature intro is shown only when the view model reports the listed monitoring
            // features as enabled; otherwise the user lands on the home screen.
            if(viewModel.isFeaturesEnabled(listOf(Feature.PHONE_MONITORING, Feature.EMAIL_MONITORING))) {
                findNavController().navigate(
                    NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"),
                    navOptions
                )
            } else {
                HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                    findNavController(), "DEFAULT", navOptions)
            }
        }
    }

    /**
     * Runs when the user chooses scan now from the scan-later dialog and takes the same route as
     * navigateToManualScan.
     */
    private val negativeListener = object : OnNegativeClickListener {
        override fun negativeClickListener() {
            if (activity == null) return
            McLog.d(TAG, "scanNowNegativeClickListener ")
            ScanAnalyticsUtils.triggerType = TRIGGER_TYPE_MANUAL
            val bundle = bundleOf(VSM_SCAN_TRIGGER to VSMScanTriggerType.ONBOARDING.toString())
            NavigationHelper.navigate(
                findNavController(),
                R.id.action_vsmOnBoardingLandingFragment_to_vsmMainScanFragment,
                R.id.vsmMainScanFragment,
                bundle
            )
        }
    }

    private fun navigateToManualScan() {
        // The trigger type is set before the activity check, so it is recorded even when
        // navigation is then skipped.
        ScanAnalyticsUtils.triggerType = TRIGGER_TYPE_MANUAL
        if (activity == null) return
        // The scan screen reads this argument to tell that the scan came from onboarding rather
        // than another entry point.
        val bundle = bundleOf(VSM_SCAN_TRIGGER to VSMScanTriggerType.ONBOARDING.toString())
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_vsmOnBoardingLandingFragment_to_vsmMainScanFragment,
            R.id.vsmMainScanFragment,
            bundle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = VsmOnboardingLandingFragmentBinding.inflate(inflater)

        AVScreenAnalytics(screenName = PAGE_ID, screenDetails = PAGE_ID).publish()
        // Observing with the view lifecycle removes the observer when the view is destroyed, and a
        // new one is added each time the view is recreated.
        viewModel.getVsmReportStateChange().observe(viewLifecycleOwner) { report ->
            val state = report.scanReport.state
            McLog.d(TAG, "VSMScanState :$state")
            when (state) {
                // A scan is already pending or running: hide this screen and go to the scan screen
                State.PENDING, State.PROGRESS -> {
                    // INVISIBLE still keeps the layout's space but stops the prompt from flashing
                    // while the navigation happens.
                    mBinding.vsmScanRootContainer.visibility = View.INVISIBLE
                    navigateToManualScan()
                }
                else -> mBinding.vsmScanRootContainer.visibility = View.VISIBLE
            }

        }
        return mBinding.root
    }

    /**
     * Shrinks the start-scan label to 70% of its current size, e.g. 20 px becomes 14 px. The value
     * is then applied in PX, so the result is exactly 70%.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        // The three idle-state views are resized first and the label text is scaled afterwards.
        adjustLayoutParam(mBinding.scanIdleStateContainer.scanIdleState)
        adjustLayoutParam(mBinding.scanIdleStateContainer.startScanView)
        adjustLayoutParam(mBinding.scanIdleStateContainer.outerRing)
        mBinding.scanIdleStateContainer.startScanView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            mBinding.scanIdleStateContainer.startScanView.textSize * 0.7f)
    }

    override fun getExcludedListFromResizeTextViewSize(): List<Int> {
        // startScanView is excluded here because adjustViewForChromeOS already scales its text
        // itself.
        return listOf(R.id.startScanView)
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.cleanup()
    }

    override fun onStop() {
        super.onStop()
        // Records a start time when the screen stops, so the next screen's load can be timed from
        // that point.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mBinding){
            scanIdleStateContainer.startScanView.setOnClickListener {
                navigateToManualScan()
            }
            tvScanLater.setOnClickListener {
                // A new dialog handler is built on each tap and given the two listeners that
                // decide where the user goes next.
                val confirmationHandler = ConfirmationDialogHandler(requireActivity(),positiveListener,negativeListener)
                val title = resources.getString(R.string.vsm_scan_later_confirm_title)
                val description = resources.getString(R.string.vsm_scan_later_confirm_desc)
                val positiveText = resources.getString(R.string.vsm_scan_later_confirm_positive_text)
                val negativeText = resources.getString(R.string.vsm_scan_later_confirm_negative_text)
                confirmationHandler.showDialog(title,description,positiveText,negativeText)
            }
            infoText.setOnClickListener {
                // Opens the learn-more screen and passes no arguments to it.
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_vsmOnBoardingLandingFragment_to_vsmScanLearnMoreInfoFragment,
                    R.id.vsmScanLearnMoreInfoFragment
                )
            }
        }
    }

    companion object {
        private const val TAG = "VSMOnBoardingLandingFragment"
        /**
         * Stored in ScanAnalyticsUtils.triggerType on both scan paths before navigation.
         */
        private const val TRIGGER_TYPE_MANUAL = "manual"
        private const val VSM_SCAN_TRIGGER = "vsmScanTriggerType"
        /**
         * Used as both screen name and details in the analytics event published from onCreateView.
         */
        private const val PAGE_ID = "scan_primer"
    }

}
