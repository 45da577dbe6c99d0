/*
 * Shows the onboarding success screen, then, after a delay, sends the user to the next screen in
 * onboarding. onCreate injects dependencies and gets the view model. onViewCreated sets the title,
 * sends screen events and may open a license celebration screen. onResume takes one of three
 * routes: notification permission, an immediate jump, or a delayed choice among scan, family
 * setup, feature intro and home. A resume token, changed in both onResume and onPause, lets a
 * delayed navigation run only if the fragment has not been paused or resumed again since it was
 * posted.
 */
package com.zenrivio.onboarding.scan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.onboarding.utils.NavigationStateHelper
import com.android.mcafee.common.event.EventShowProtectionScoreSuccessScreen
import com.android.mcafee.common.event.EventSyncProtectionScore
import com.android.mcafee.common.utils.FlowType
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.databinding.OnboardSuccessFragmentBinding
import com.zenrivio.onboarding.scan.ui.utils.Utils
import com.zenrivio.onboarding.scan.ui.viewmodels.OnboardSuccessFragmentViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class OnboardSuccessFragment : BaseFragment() {
    private lateinit var mBinding: OnboardSuccessFragmentBinding

    private lateinit var mViewModel: OnboardSuccessFragmentViewModel

    @Inject
    internal lateinit var  mAppStateManager: AppStateManager

    @Inject
    internal lateinit var  viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mFeatureManager: FeatureManager

    @Inject
    internal lateinit var mPermissionUtils: PermissionUtils

    /**
     * Each onResume sets this to a new value, and onPause increments it. A callback posted on the
     * first resume holds token 1, but a pause in between makes this 2, so the callback does
     * nothing.
     */
    private var mResumeToken = 0

    private fun isKeyGuardFlow(): Boolean = NavigationStateHelper.isKeyGuardFlow(mAppStateManager)

    private fun isProtectionScoreEnabled(): Boolean =
        mFeatureManager.isFeatureEnabled(Feature.PROTECTION_SCORE).first

    private fun isProtectionScoreVisible(): Boolean =
        mFeatureManager.isFeatureVisible(Feature.PROTECTION_SCORE)

    /**
     * The enabled flag is read once, before posting, so the delayed block uses the value from
     * resume time. The screen event is sent at once, but both bus events go out 2750 ms later,
     * which is 250 ms after the 2500 ms navigation delay used in onResume.
     */
    private fun showProtectionScoreCelebration() {
        // only show protection score celebration screen if we are in keyguard flow
        if (isProtectionScoreVisible() && isKeyGuardFlow()) {
            val isProtectionScoreEnabled = isProtectionScoreEnabled()
            if (isProtectionScoreEnabled) mViewModel.sendPScoreCelebrationSheetScreenEvent()
            UIThreadHandler.postDelayed({
                if (isProtectionScoreEnabled) {
                    Command.publish(EventSyncProtectionScore())
                    Command.publish(EventShowProtectionScoreSuccessScreen())
                }
            }, 2750)
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.imageView)
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> = listOf(R.id.titleTxt)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoping the view model to the activity shares one instance with other fragments in that
        // activity. This line must follow inject, because viewModelFactory is an injected field.
        mViewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(OnboardSuccessFragmentViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a container and stored, because onViewCreated and
        // adjustViewForChromeOS read mBinding later.
        mBinding = OnboardSuccessFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        // The delayed callbacks below capture this value and compare it with mResumeToken when
        // they fire.
        val token = ++mResumeToken
        try {

            // Post-onboard protection score celebration screen logic
            showProtectionScoreCelebration()

            // Navigate to Notification permission screen only if it is not child flow.
            if (!mAppStateManager.isChildFlow && mPermissionUtils.checkForNotificationPermission(requireContext())) {
                // Taken only for a non-child flow where checkForNotificationPermission returns
                // true.
                UIThreadHandler.postDelayed({
                    // If the fragment has been detached, activity is null and nothing happens. A
                    // stale token also skips navigation.
                    if (token == mResumeToken) activity?.runOnUiThread {
                        findNavController().navigate(NavigationUri.NOTIFICATION_PERMISSION_FRAGMENT.getUri(FlowType.ONBOARDING.name))
                    }
                }, 2500)

            } else if (mAppStateManager.isOnboardWifiVsmScanCompleted && mViewModel.isFeaturesEnabled(listOf(Feature.EMAIL_MONITORING))) {
                // Taken when the Wi-Fi scan is done and email monitoring is enabled. It navigates
                // at once with no token check, after popBackStack has emptied the back stack by
                // returning true until it finds nothing more to pop.
                while (findNavController().popBackStack()) {
                    McLog.d("OnBoardingSuccess", "Popping all backstack")
                }

                val options = NavOptions.Builder()
                        .setPopUpTo(R.id.onboardscan_nav_graph, true)
                        .build()

                // A child flow can reach this branch, because the first branch requires a
                // non-child flow.
                if (mAppStateManager.isChildFlow)
                    HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                        findNavController(), "DEFAULT", options)
                else
                    findNavController().navigate(NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"), options)
            } else {
                // The fallback route is decided only when the delay ends, so it uses app state as
                // it stands then, not at resume.
                UIThreadHandler.postDelayed({
                    if (token == mResumeToken) activity?.runOnUiThread {
                        // A child flow with both accessibility service and device admin enabled
                        // either runs the first scan or goes home.
                        if (mAppStateManager.isChildFlow && Utils().isAccessibilityServiceEnabled(requireContext()) && Utils().isDeviceAdminEnabled(requireContext())) {
                            if (!mAppStateManager.isFirstTimeVSMScanDone) {
                                // Popping up to and including this fragment keeps Back from
                                // returning to the success screen.
                                val options = NavOptions.Builder()
                                    .setPopUpTo(R.id.onBoardSuccessFragment, true)
                                    .build()

                                findNavController().navigate(
                                    NavigationUri.URI_MAIN_ONBOARD_SCAN_SCREEN.getUri(), options)
                            } else
                                HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT")
                        } else if (mAppStateManager.isChildFlow) {
                            // A child flow missing either permission goes to family setup, with no
                            // back stack popping.
                            findNavController().navigate(NavigationUri.URI_SAFE_FAMILY_SETUP.getUri())
                        } else if (
                                !mViewModel.isFeaturesEnabled(listOf(Feature.VPN)) && !mViewModel.isWiFiConnected(requireContext())) {

                            // A non-child flow with VPN disabled and no Wi-Fi connection skips the
                            // scan. It clears the whole onboarding graph and goes to the feature
                            // intro or home.
                            val options = NavOptions.Builder()
                                    .setPopUpTo(R.id.onboardscan_nav_graph, true)
                                    .build()

                            if (mViewModel.isFeaturesEnabled(listOf(Feature.EMAIL_MONITORING))) {
                                findNavController().navigate(NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"), options)
                            } else {
                                HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(findNavController(), "DEFAULT", options)
                            }
                        } else {
                            // The remaining non-child case runs the first scan if it has not run
                            // yet. Otherwise it clears the onboarding graph like the branch above.
                            if (!mAppStateManager.isFirstTimeVSMScanDone) {
                                val options = NavOptions.Builder()
                                        .setPopUpTo(R.id.onBoardSuccessFragment, true)
                                        .build()
                                findNavController().navigate(NavigationUri.URI_MAIN_ONBOARD_SCAN_SCREEN.getUri(), options)
                            } else {
                                val options = NavOptions.Builder()
                                        .setPopUpTo(R.id.onboardscan_nav_graph, true)
                                        .build()
                                if (mViewModel.isFeaturesEnabled(listOf(Feature.EMAIL_MONITORING)))
                                    findNavController().navigate(NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"), options)
                                else
                                    HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
                                        findNavController(), "DEFAULT", options)
                            }
                        }
                    }
                }, 2500)
            }

        } catch (ex: Exception) {
            // This catches exceptions thrown while choosing a route, such as from requireContext
            // or findNavController, and skips the remaining steps. Code inside the posted
            // callbacks runs later, outside this try.
            McLog.d("OnboardSuccessFragment", ex.message.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        // Invalidates any navigation callback still pending from the last resume.
        mResumeToken++
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When arguments are missing or the flag is false, nothing happens. Navigating needs both
        // the argument and the stored app-state flag.
        arguments?.getBoolean("shouldShowLicenseCelebrationScreen", false)?.let {
            if (it && mAppStateManager.shouldShowDeviceLicenseCelebration) {
                findNavController().navigate(NavigationUri.URI_LICENSE_CELEBRATION_SCREEN.getUri(true))
            }
        }

        // Child flows get the child title only once the child is onboarded, and otherwise the
        // generic success title. The boolean passed to sendScreenEvents marks child versus
        // non-child.
        if (mAppStateManager.isChildFlow) {
            if (mAppStateManager.isChildOnboarded) {
                mBinding.titleTxt.text = resources.getString(R.string.child_onboarding_success_title)
            } else {
                mBinding.titleTxt.text = resources.getString(R.string.onboard_success_title)
            }
            mViewModel.sendScreenEvents(true)
        } else {
            mBinding.titleTxt.text = resources.getString(R.string.onboard_success_title)
            mViewModel.sendScreenEvents(false)
        }
        mBinding.imageView.setBackgroundResource(R.drawable.ic_onboarding_start)
    }

    companion object
}
