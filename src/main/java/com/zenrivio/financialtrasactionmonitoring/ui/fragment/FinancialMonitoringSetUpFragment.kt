/*
 * Shows the transaction monitoring setup intro as a Compose screen and turns its callbacks into
 * navigation, with most actions publishing an enrollment-click event for screen ftm_intro0 under
 * their own action label. onCreate injects dependencies and fetches the view model before
 * onCreateView passes it and the callbacks to FinancialMonitoringSetUpCompose. onViewCreated sets
 * onboarding flags, reads the last-account argument and records a screen view. The system back key
 * and the screen's leave action both go through handleBackClick.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialMonitoringSetUpViewModel
import com.zenrivio.financialtrasactionmonitoring.util.DialogUtil
import com.zenrivio.financialtrasactionmonitoring.utils.FTMConstants
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FinancialMonitoringSetUpFragment : BaseFragment() {

    /**
     * Taken from the activity's ViewModelProvider in onCreate, so it is shared with other
     * fragments of the same activity and outlives this fragment's view.
     */
    private lateinit var viewModel: FinancialMonitoringSetUpViewModel
    /**
     * Set from the ftm_is_from_last_account argument in onViewCreated; stays false when there are
     * no arguments or the key is missing, and picks the branch handleBackClick takes.
     */
    private var fromLastAccount = false

    companion object {
        const val TAG = "FinancialMonitoringSetUpFragment"
    }

    @Inject
    internal lateinit var  mViewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mAppStateManager: AppStateManager


    /**
     * Pops one destination without publishing analytics; wired to the Compose goBack callback, so
     * it skips the leave confirmation.
     */
    internal fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Used only by the leave dialog's confirm button; the helper is built from the injected state
     * manager and navigates with the DEFAULT entry point.
     */
    private fun navigateToHome() {
        McLog.d(TAG, "Launching dashboard screen")
        val navUrlHelper = HomeScreenNavigationHelper(mAppStateManager)
        navUrlHelper.navigateToHomeScreen(findNavController(), "DEFAULT")
    }

    internal fun openCarouselBottomSheet() {
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_enrollment_click",
            category = "onboarding",
            category1 = "id_protection",
            hitScreenName = "ftm_intro0",
            result = "success",
            actionLabel = "tell_me_more"
        ).publish()
        McLog.d(TAG, "Launching bottom sheet carousel view")
        findNavController().navigate(R.id.transactionMonitoringCarouselViewBottomSheet)
    }

    /**
     * Unlike the other click handlers, this navigates first and publishes the set_up event
     * afterwards, so a navigation failure skips the event.
     */
    internal fun openFastLinks() {
        McLog.d(TAG, "Launching fast link screen")
        findNavController().navigate(NavigationUri.URI_TRANSACTION_MONITORING_FAST_LINKS_FRAGMENT.uri)
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_enrollment_click",
            category = "onboarding",
            category1 = "id_protection",
            hitScreenName = "ftm_intro0",
            result = "success",
            actionLabel = "set_up"
        ).publish()
    }

    internal fun openLearnMore() {
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_enrollment_click",
            category = "onboarding",
            category1 = "id_protection",
            hitScreenName = "ftm_intro0",
            result = "success",
            actionLabel = "learn_more"
        ).publish()
        McLog.d(TAG, "Launching learn more screen")
        findNavController().navigate(R.id.action_financialMonitoringSetUpFragment_to_ftmSetupLearnMoreFragment)
    }

    internal fun handleBackClick() {
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_enrollment_click",
            category = "onboarding",
            category1 = "id_protection",
            hitScreenName = "ftm_intro0",
            result = "success",
            actionLabel = "back"
        ).publish()
        // Coming from the last account goes straight home; otherwise the user confirms leaving
        // through leaveClickListener or stays through cancelClickListener.
        if (fromLastAccount) {
            HomeScreenNavigationHelper(requireActivity().application)
                .navigateToHomeScreen(findNavController(), "DEFAULT")
        } else {
            DialogUtil.showDialog(
                requireContext(),
                getString(R.string.want_to_stop),
                getString(R.string.want_to_stop_msg),
                getString(R.string.popup_leave_text),
                getString(R.string.popup_cancel_text),
                leaveClickListener,
                cancelClickListener
            )
        }
    }

    /**
     * Confirm button of the leave dialog; it logs the stop event before navigating and ends with
     * Unit so the lambda's result type is Unit whatever the try block yields.
     */
    private val leaveClickListener = { dialog: DialogInterface, _: Int ->
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_enrollment_click",
            category = "onboarding",
            category1 = "id_protection",
            hitScreenName = "ftm_intro0",
            result = "success",
            actionLabel = "yes_stop_adding_accounts"
        ).publish()
        try {
            // findNavController throws IllegalStateException when no NavController is found; then
            // the dialog is not dismissed here and the exception is only logged.
            navigateToHome()
            dialog.dismiss()
        } catch (exception: IllegalStateException) {
            McLog.i(TAG, "Exception: $exception")
        }
        Unit
    }

    private val cancelClickListener = { dialog: DialogInterface, _: Int ->
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_enrollment_click",
            category = "onboarding",
            category1 = "id_protection",
            hitScreenName = "ftm_intro0",
            result = "success",
            actionLabel = "no_continue_adding_accounts"
        ).publish()
        try {
            dialog.dismiss()
        } catch (exception: IllegalStateException) {
            McLog.i(TAG, "Exception: $exception")
        }
        Unit
    }

    private fun trackEducationScreen(){
        val action = TransactionMonitoringScreenAnalytics(
            screenName = "ftm_intro0",
            screenType = "education"
        )
        action.publish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to the view's lifecycle owner, so the callback is removed with the view and added
        // again when the view is recreated; being enabled, it replaces default back handling with
        // handleBackClick.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackClick()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the provider call, since mViewModelFactory is a lateinit field filled by
        // injection.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory)
            .get(FinancialMonitoringSetUpViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
              val resources = requireContext().resources
                // Each lambda forwards to a fragment method, keeping navigation and analytics in
                // the fragment; dialogLeaveClick shares the system back key's path.
                FinancialMonitoringSetUpCompose(
                    resources = resources,
                    goBack = { navigateBack() },
                    financialMonitoringSetUpViewModel = viewModel,
                    goToBottomScreen = {openCarouselBottomSheet() },
                    goToLearnMore = {openLearnMore()},
                    dialogLeaveClick = { handleBackClick() },
                    launchFastLinkScreen = { openFastLinks() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both flags are set on every view creation and nothing here clears them.
        mAppStateManager.ftmOnBoardingSetupFlow = true
        FTMConstants.isFtmOnBoardingFlow = true
        fromLastAccount = arguments?.getBoolean("ftm_is_from_last_account",false) ?: false
        trackEducationScreen()
    }
}
