/*
 * Shows the onboarding landing screen in one of two layouts: a normal one with sign-in,
 * activation-code and create-account buttons, or a force-logout one where only a sign-in button
 * shows. onCreate injects dependencies and gets the activity-scoped OnBoardingViewModel, and
 * onCreateView inflates the binding and caches three views. onViewCreated publishes a screen
 * analytics event, then asks the view model off the main thread whether a forced logout happened
 * and builds the layout on the UI thread. Buttons publish a NorthStarLaunchActivationScreen event
 * with "login", "registration" or "code", and the brand image opens support or reacts to
 * handleLogoClick.
 */
package com.android.mcafee.activation.onboarding.b

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.activation.R
import com.android.mcafee.activation.analytics.OnBoardingScreenAnalytics
import com.android.mcafee.activation.analytics.OnboardingActivationCodeAnalytics
import com.android.mcafee.activation.databinding.FragmentWelcomeOnboardingBinding
import com.android.mcafee.activation.onboarding.OnBoardingViewModel
import com.android.mcafee.common.event.NorthStarLaunchActivationScreen
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.ui.ViewAdjustmentHandler
import com.android.mcafee.util.AnalyticsUtil
import com.android.mcafee.widget.ImageView
import com.android.mcafee.widget.RelativeLayout
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import javax.inject.Inject

class OnBoardingWelcomeFragment : BaseFragment() {
    private lateinit var mViewModel: OnBoardingViewModel
    private lateinit var mWelcomeIcon: ImageView
    private lateinit var mImgMcafeeBrand: ImageView
    private lateinit var mBottomBtnPanel: RelativeLayout

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mAppStateManager: AppStateManager

    private lateinit var mBinding: FragmentWelcomeOnboardingBinding
    /**
     * Does not navigate itself; it only publishes an event carrying the flow type.
     */
    private fun launchActivationScreen(valueTypeRegistration: String) {
        NorthStarLaunchActivationScreen(valueTypeRegistration).publish()
    }

    /**
     * Uses the three views cached in onCreateView, so calling it before them throws
     * UninitializedPropertyAccessException.
     */
    override fun adjustViewForChromeOS() {
        super.adjustViewForChromeOS()

        adjustLayoutParam(mWelcomeIcon)
        adjustMarginAndPadding(mImgMcafeeBrand, R.dimen.dimen_10dp)
        adjustMarginAndPadding(
            mBottomBtnPanel, 0, getPadding(
                ViewAdjustmentHandler.PaddingFor.BOTTOM
            )
        )
    }

    override fun getHeaderIdListToResizeTextViewSize(): List<Int> {
        return listOf(R.id.title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to requireActivity(), so any fragment of the same activity that asks this way
        // gets the same instance.
        mViewModel =
            androidx.lifecycle.ViewModelProvider(requireActivity(), viewModelFactory)
                .get(OnBoardingViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWelcomeOnboardingBinding.inflate(inflater)

        mWelcomeIcon = mBinding.welcomeIcon
        mImgMcafeeBrand = mBinding.imgMcafeeBrand
        mBottomBtnPanel = mBinding.bottomBtnPanel

        return mBinding.root
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so the start time is set again each time this screen leaves view.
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

        // GlobalScope is not tied to this fragment, so the result can come after it is detached.
        // If activity is null by then, nothing runs, and the isAdded check skips setting up a
        // detached fragment.
        GlobalScope.async {
            val forceLogout = mViewModel.isForceLogout()

            activity?.runOnUiThread {
                if (isAdded) {
                    setupView(forceLogout)
                }
            }
        }
    }

    private fun setupView(isForceLogout: Boolean) {
        // In the force-logout case the create-account button is reused as the only sign-in entry,
        // and the other two buttons are hidden.
        if (isForceLogout) {
            mBinding.title.setText(R.string.welcome_screen_title_force_logout)
            mBinding.desc.setText(R.string.welcome_screen_desc_force_logout)
            mBinding.btnSignIn.visibility=View.GONE
            mBinding.btnActivationCode.visibility=View.GONE
            mBinding.btnCreateAccount.apply {
                visibility=View.VISIBLE
                setText(R.string.sign_in_text)
                setOnClickListener {
                    // Set before the event is published, marking this login as going through
                    // Auth0; the plain sign-in button below does not set it.
                    mAppStateManager.isAuthenticationThroughAuth0 = true
                    launchActivationScreen("login")
                }
            }
        } else {
            mBinding.title.setText(R.string.welcome_screen_title)
            mBinding.desc.setText(R.string.welcome_screen_desc)
            mBinding.btnSignIn.visibility=View.VISIBLE
            mBinding.btnActivationCode.visibility=View.VISIBLE
            // Visibility is not set here, so the button keeps whatever the layout or an earlier
            // call gave it.
            mBinding.btnCreateAccount.apply {
                setOnClickListener {
                    launchActivationScreen("registration")
                }
                setText(R.string.create_account)

            }
        }
        // Set in both cases, even when the buttons are hidden in the force-logout layout.
        mBinding.btnSignIn.setOnClickListener {
            launchActivationScreen("login")
        }

        mBinding.btnActivationCode.setOnClickListener {
            OnboardingActivationCodeAnalytics("pps_activationcode_start", screenName = "landing_screen").publish()
            // Set before the "code" event is published, unlike the other two flows.
            mAppStateManager.activationCodeFlow = true
            launchActivationScreen("code")
        }
        mImgMcafeeBrand.setOnClickListener {
            if (mViewModel.isSupportEnabled()) {
                findNavController().navigate(NavigationUri.URI_SUPPORT_SCREEN.uri)
            } else {
                // Each click calls handleLogoClick again and adds a new observer bound to the view
                // lifecycle; the toast shows only when the value is true.
                mViewModel.handleLogoClick().observe(
                    viewLifecycleOwner,
                    Observer { state ->
                        if (state) {
                            Toast.makeText(
                                context,
                                getString(R.string.toast_text_logging_enabled),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                )
            }
        }
    }
}
