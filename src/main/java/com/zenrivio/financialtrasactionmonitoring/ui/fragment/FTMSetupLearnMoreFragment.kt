/*
 * Hosts the learn-more step of the monitoring setup flow as Compose content inside a fragment.
 * onCreate injects dependencies and fetches the setup view model from the activity's store, so
 * this screen uses the same instance as any other fragment of that activity that requests it.
 * onCreateView passes that model and a back callback to the Compose screen. The callback logs an
 * onboarding click event and pops this fragment off the back stack, and onViewCreated logs the
 * screen view.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialMonitoringSetUpViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Learn more screen of the transaction monitoring setup.
 */
class FTMSetupLearnMoreFragment : BaseFragment() {

    /**
     * Passed to FinancialMonitoringLearnMoreCompose, so the Compose screen works with the
     * activity-scoped instance and not a copy made for this fragment.
     */
    private lateinit var mViewModel: FinancialMonitoringSetUpViewModel

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * Set by AndroidSupportInjection.inject in onCreate; because it is lateinit, any read before
     * that call throws.
     */
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    private fun navigateBack() {
        trackButtonClick()
        findNavController().popBackStack()
    }

    // Button click analytics
    private fun trackButtonClick() {
        // Tagged as an onboarding event, and its hitScreenName is ftm_intro1, the same name
        // trackScreenView reports, so the click and the view can be matched to one screen.
        TransactionMonitoringActionAnalytics(
            "pps_ftm_enrollment_click",
            category = "onboarding",
            category1 = "id_protection",
            actionLabel = "got_it",
            hitScreenName = "ftm_intro1",
            result =  "success"
        ).publish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Initialize dependency injection framework
        AndroidSupportInjection.inject(this)

        /* Initialize view model */
        mViewModel = ViewModelProvider(requireActivity(), mViewModelFactory)
            .get(FinancialMonitoringSetUpViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                // The goBack lambda is the Compose screen's only route back to this fragment, and
                // every call both logs a click and pops the back stack.
                FinancialMonitoringLearnMoreCompose(resources = requireContext().resources,
                    goBack = { navigateBack() }, viewModel = mViewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on each view creation, including when the view is rebuilt after returning from
        // the back stack.
        trackScreenView()
    }

    // Screen view analytics
    private fun trackScreenView() {
        TransactionMonitoringScreenAnalytics(
            screenName = "ftm_intro1",
            screenType = "education"
        ).publish()
    }
}
