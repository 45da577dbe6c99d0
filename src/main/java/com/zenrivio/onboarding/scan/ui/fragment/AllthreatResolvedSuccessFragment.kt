/*
 * Shows a celebration screen that moves on by itself after a short delay. onViewCreated sets the
 * title and image according to whether the child flow is active, publishes screen analytics,
 * blocks back and calls scheduleNavigation. That posts a delayed callback, which moves to the
 * activity's UI thread and navigates. The background flag is set by onAppBackgrounded, cleared by
 * onAppForegrounded and read by that callback. If the callback fires while the app is backgrounded
 * it only sets isNavigationPending, and the foreground handler replays it. Outside the child flow,
 * navigation goes to an email-monitoring intro or to home, clearing the onboarding scan graph.
 */
package com.zenrivio.onboarding.scan.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.features.Feature
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.onboarding.scan.R
import com.zenrivio.onboarding.scan.analytics.ChildOnboardingAnalytics
import com.zenrivio.onboarding.scan.databinding.FragmentAllthreatResolvedSuccessBinding
import com.zenrivio.onboarding.scan.ui.viewmodels.AllThreatResolvedViewModel
import com.zenrivio.onboarding.scan.utils.OnboardScreenAnalyticsConstants
import com.zenrivio.onboarding.scan.utils.OnboardScreenAnaytics
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AllthreatResolvedSuccessFragment : BaseFragment() {
    companion object {
        /**
         * Argument key for the title shown outside the child flow; if the argument is missing, the
         * title is empty.
         */
        const val RESOLVE_ALL_THREATS_TITLE = "resolve_all_threats_title"
    }

    private lateinit var viewModel: AllThreatResolvedViewModel
    private var startTimeMillis: Long = 0
    private lateinit var binding: FragmentAllthreatResolvedSuccessBinding

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Read when the delayed navigation fires, to decide between navigating now and marking it
     * pending.
     */
    private var isInBackground: Boolean = false
    /**
     * Becomes true only when a navigation fires while the app is backgrounded; onAppForegrounded
     * clears it and reruns the navigation once.
     */
    private var isNavigationPending: Boolean = false

    private var title: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // The view model is scoped to the activity, so every fragment in the same activity that
        // asks for this class gets the same instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[AllThreatResolvedViewModel::class.java]
        // A missing bundle and a missing key both end as an empty string.
        title = arguments?.getString(
            RESOLVE_ALL_THREATS_TITLE, "")?:""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAllthreatResolvedSuccessBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child flow uses a fixed string resource and ignores the title argument.
        if(mAppStateManager.isChildFlow){
            binding.titleTxt.text = resources.getString(R.string.child_all_threat_resolved_success_title)
            binding.imageView.setBackgroundResource(R.drawable.ic_onboarding_start)
        }else{
            binding.titleTxt.text = title
            binding.imageView.setBackgroundResource(R.drawable.illo0039)
        }
        // This runs on every view creation, so each new view posts its own delayed navigation.
        scheduleNavigation()


        if(mAppStateManager.isChildFlow){

            ChildOnboardingAnalytics(
                screenName = "scan_celebration",
                screenType = "progress",
                screen = "scan_celebration"
            ).publish()
        }else {
            publishScreenAnalytics(OnboardScreenAnalyticsConstants.CELEBRATION_SCREEN)
        }

        // Enabled from the start and bound to viewLifecycleOwner, so back presses do nothing until
        // this view is destroyed.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back press is ignored while this screen is shown
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)

    }

    private fun scheduleNavigation(){
        // Show the success screen briefly before moving on
        startTimeMillis = System.currentTimeMillis()
        // The posted lambda captures this fragment and goes through postNavigationToUiThread, so
        // the navigation itself runs on the activity's UI thread.
        UIThreadHandler.postDelayed({ postNavigationToUiThread(this@AllthreatResolvedSuccessFragment) }, 2500)
    }

    private fun postNavigationToUiThread(dataClassFragment: AllthreatResolvedSuccessFragment) {
        // If the fragment has no activity by then, nothing runs and the navigation is not marked
        // pending either.
        dataClassFragment.activity?.runOnUiThread {
            navigateIfNotBackgrounded(dataClassFragment)
        }
    }

    private fun navigateIfNotBackgrounded(dataClassFragment: AllthreatResolvedSuccessFragment) {
        // A navigation that fires while the app is in the background is held back and run again
        // when the app comes back to the foreground.
        if (!dataClassFragment.isInBackground) {
            if(dataClassFragment.mAppStateManager.isChildFlow){
                NavigationHelper.navigate(
                    findNavController(),
                    R.id.action_allthreatResolvedSuccessFragment_to_childOnboardingCompleteFragment,
                    R.id.childOnboardingCompleteFragment,
                )
            }else {
                navigateToNextScreen()
            }
        } else {
            // Only the flag is set here; onAppForegrounded reads it to replay the navigation.
            dataClassFragment.isNavigationPending = true
        }
    }

    private fun navigateToNextScreen() {
        McLog.d("AllthreatResolvedSuccessFragment","launchNextDwmScreen invoked")
        val navController = findNavController()
        // Popping up to and including the onboarding scan graph removes these screens from the
        // back stack, so back from the next screen does not return here.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(R.id.onboardscan_nav_graph, true)
            .build()
        // The email-monitoring intro is shown only while onboarding status is false and the
        // feature check passes; every other case goes home with the same pop options.
        if(!mAppStateManager.onBoardingStatus){
            if (viewModel.isFeaturesEnabled(listOf(Feature.EMAIL_MONITORING))) {
                navController.navigate(
                    NavigationUri.URI_DWS_FEATURE_INTRO.getUri("DEFAULT"),
                    navOptions
                )
            } else {
                HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(navController, "DEFAULT", navOptions)
            }
        }else {
            HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(navController, "DEFAULT", navOptions)
        }

    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.titleTxt)
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        val imageView = binding.imageView
        adjustLayoutParam(imageView)
    }

    /**
     * Forces APP_STATE_EVENT on; every other feature falls back to the base class answer.
     */
    override fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean {
        return when (fragmentFeature) {
            FragmentFeature.APP_STATE_EVENT -> true
            else -> {
                super.isFeatureEnabled(fragmentFeature)
            }
        }
    }

    override fun onAppBackgrounded() {
        super.onAppBackgrounded()
        isInBackground = true
        if(!mAppStateManager.isChildFlow) {
            // Outside the child flow the activity is finished on backgrounding; the child flow
            // keeps it, so a pending navigation can run on return.
            activity?.finish()
        }
    }

    override fun onAppForegrounded() {
        super.onAppForegrounded()
        isInBackground = false
        // Example: the callback fires while backgrounded and sets the flag to true; on return the
        // flag is cleared before reposting, so a second foreground event does not navigate again.
        if (isNavigationPending) {
            isNavigationPending = false
            // Called on the async action's thread, so the navigation goes back to the UI thread.
            postNavigationToUiThread(this)
        }
    }

    private fun publishScreenAnalytics(subSection: String) {
        // Feature, category, flow and details are fixed; only the analytics name comes from the
        // caller, here the celebration screen constant.
        OnboardScreenAnaytics(
            analyticsName = subSection,
            feature = "network_scan",
            category = "onboarding",
            screenFlow = "onboarding",
            screenDetails = "network_and_antivirus_scan"
        ).publish()
    }


}
