/*
 * Shows the onboarding landing screen, either with sign-in and activation-code buttons or in a
 * reduced force-logout form. onCreate injects dependencies and gets an OnBoardingViewModel scoped
 * to the activity. onViewCreated publishes a screen analytics event, then reads isForceLogout off
 * the main thread and runs setupView back on the UI thread. The sign-in and activation-code
 * buttons publish a NorthStarLaunchActivationScreen event carrying "login" or "code" instead of
 * navigating here, while the brand logo either opens support or observes the view model's
 * logo-click result.
 */
package com.android.mcafee.activation.registration.north_star.ui

import android.os.Bundle
import com.android.mcafee.ui.ViewAdjustmentUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.R
import com.android.mcafee.activation.analytics.OnBoardingScreenAnalytics
import com.android.mcafee.activation.analytics.OnboardingActivationCodeAnalytics
import com.android.mcafee.activation.databinding.NorthStarOnboardingSigninFragmentBinding
import com.android.mcafee.activation.onboarding.OnBoardingViewModel
import com.android.mcafee.common.event.NorthStarLaunchActivationScreen
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.AnalyticsUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class NorthStarOnBoardingSignInFragment : BaseFragment() {
    private lateinit var mBinding: NorthStarOnboardingSigninFragmentBinding

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared with the hosting activity and its other fragments, because the provider is keyed on
     * requireActivity(); assigned in onCreate, so it must not be read earlier.
     */
    private lateinit var mViewModel: OnBoardingViewModel

    private fun launchActivationScreen(valueTypeRegistration: String) {
        // Only publishes the event with the registration type; the screen change itself is left to
        // whatever handles that event.
        NorthStarLaunchActivationScreen(valueTypeRegistration).publish()
    }

    /**
     * Must run on the UI thread; every listener is attached in both branches, so in force-logout
     * mode the GONE buttons still hold listeners but cannot be tapped.
     */
    private fun setupView(isForceLogout: Boolean) {
        // only show essential buttons
        if (isForceLogout) {
            mBinding.title.setText(R.string.welcome_screen_title_force_logout)
            mBinding.desc.setText(R.string.welcome_screen_desc_force_logout)
            mBinding.btnSignIn.visibility = View.GONE
            mBinding.btnActivationCode.visibility = View.GONE
        }else { // show all buttons
            mBinding.title.setText(R.string.welcome_screen_title)
            mBinding.desc.setText(R.string.welcome_screen_desc_ext1)
            mBinding.btnSignIn.visibility = View.VISIBLE
            mBinding.btnActivationCode.visibility = View.VISIBLE
        }

        mBinding.btnSignIn.setOnClickListener {
            launchActivationScreen("login")
        }
        mBinding.imgBack.setOnClickListener {
            findNavController().popBackStack()
        }
        mBinding.btnActivationCode.setOnClickListener {
            OnboardingActivationCodeAnalytics("pps_activationcode_start",
                screenName = "landing_screen").publish()
            // The flag is written before the launch event is published, so anything reading it
            // while handling that event sees true.
            mAppStateManager.activationCodeFlow = true

            launchActivationScreen("code")
        }
        mBinding.imgMcafeeBrand.setOnClickListener {
            if(mViewModel.isSupportEnabled()) {
                findNavController().navigate(NavigationUri.URI_SUPPORT_SCREEN.uri)
            } else {
                // Each tap calls handleLogoClick again and adds another observer bound to
                // viewLifecycleOwner; a toast appears only when the emitted state is true.
                mViewModel.handleLogoClick().observe(viewLifecycleOwner) { state ->
                    if(state) {
                        Toast.makeText(context, getString(R.string.toast_text_logging_enabled), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()
        adjustLayoutParam(mBinding.welcomeIcon)
        adjustMarginAndPadding(mBinding.imgMcafeeBrand, R.dimen.dimen_10dp)
        // Bottom padding comes from the handler's BOTTOM padding resource, resolved to a
        // dimension.
        adjustMarginAndPadding(mBinding.bottomBtnPanel, padding = ViewAdjustmentUtils.Padding.Builder()
                .setBottom(getDimension(getPadding(ViewAdjustmentHandler.PaddingFor.BOTTOM))).build())
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        // The base class resizes the text of the views listed here; only the title qualifies.
        return listOf(R.id.title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the ViewModelProvider call, which reads the lateinit
        // viewModelFactory.
        AndroidSupportInjection.inject(this)
        mViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        )[OnBoardingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = NorthStarOnboardingSigninFragmentBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        // Records a fresh screen-load start time each time this fragment stops.
        AnalyticsUtil.setScreenLoadStartTime()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        OnBoardingScreenAnalytics(
            category = "onboarding",
            screenName = "landing_screen",
            feature = "account",
            screenDetails = "landing_screen",
            screenFlow = "onboarding"
        ).publish()

        // GlobalScope is not tied to the fragment's lifecycle, so this work can finish after the
        // view is gone.
        GlobalScope.async {
            val forceLogout = mViewModel.isForceLogout()

            // If the fragment is already detached, activity is null and setupView never runs,
            // leaving the buttons with no listeners.
            activity?.runOnUiThread {
                if (isAdded) { // Make sure Fragment is still attached to the Activity object.
                    setupView(forceLogout)
                }
            }
        }
    }
}
