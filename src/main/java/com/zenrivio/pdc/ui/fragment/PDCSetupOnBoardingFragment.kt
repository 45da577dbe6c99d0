/*
 * Shows a Compose-built onboarding screen for setting up personal data cleanup and connects its
 * buttons to navigation and a browser. onCreate injects dependencies and gets the activity-scoped
 * view model, which onCreateView then reads to build the UI. The composable receives four lambdas
 * that call back into this fragment's private navigation methods. Once the view exists, an
 * analytics event reports that the screen was shown.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.android.mcafee.navigation.NavigationHelper
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.viewmodel.PDCSetupOnboardingViewModel

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class PDCSetupOnBoardingFragment : BaseFragment() {

    private lateinit var mViewModel: PDCSetupOnboardingViewModel

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Injection must run first because mViewModelFactory is lateinit, and reading it earlier
        // throws. Scoping to the activity means other fragments in the same activity get this same
        // view model instance.
        mViewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(PDCSetupOnboardingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The arguments are positional: the lambdas map, in order, to back, privacy
                // policy, education sheet and profile setup, so swapping them rewires the buttons.
                PDCOnBoardingCompose(
                    requireContext().resources,
                    mViewModel.pdcRemediationOn(),
                    { navigateBack() },
                    { openPrivacyPolicy() },
                    { openEducationSheet() },
                    { navigateToProfileSetUp() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Report that the setup screen was shown from the dashboard
        PersonalDataCleanupScreenAnalytics(
            screenName = "setup_personal_data_cleanup_screen",
            screenType = "dashboard",
            screenDetails = "personal_data_cleanup_enrolment_setup_screen"
        ).publish()
    }

    private fun navigateBack() {
        // This returns to the previous destination. If the back stack has nothing to pop,
        // popBackStack returns false and the screen stays.
        findNavController().popBackStack()
    }

    private fun openPrivacyPolicy() {
        CommonPhoneUtils().openBrowser(requireContext(), mViewModel.privacyURL)
    }

    private fun openEducationSheet() {
        findNavController().navigate(
            R.id.action_pdcSetupOnBoardingFragment_to_pdcEducationBottomSheet,
            bundleOf(
                "isFromOnboard" to true
            )
        )
    }

    private fun navigateToProfileSetUp() {
        NavigationHelper.navigate(
            findNavController(),
            R.id.action_pdcSetupOnBoardingFragment_to_pdcProfileSetUpFragment,
            R.id.pdcProfileSetUpFragment
        )
    }
}
