/*
 * Shows an education screen, built with Compose inside a fragment, and publishes analytics for it.
 * onCreate injects dependencies and gets the view model, onCreateView hands that view model and a
 * back callback to the Compose content, and onViewCreated calls setUserEmail and publishes a
 * screen-view event. The "got it" callback publishes an action event and then pops the back stack.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FinancialOverLimitLearnMoreViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FinancialOverLimitLearnMoreFragment : BaseFragment() {

    /**
     * This is lateinit and is assigned in onCreate, so reading it earlier throws.
     */
    private lateinit var viewModel: FinancialOverLimitLearnMoreViewModel

    /**
     * Filled by AndroidSupportInjection.inject in onCreate.
     */
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * The event is published before navigating back.
     */
    fun onGotItClicked() {
        TransactionMonitoringActionAnalytics(
            result = "success",
            actionLabel = "got_it",
            hitScreenName = "ftm_overlimit_edu",
            category = "onboarding",
            feature = "id_protection",
            eventId = "pps_ftm_enrollment_click",
        ).publish()

        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the provider call below, because that call reads
        // mViewModelFactory.
        AndroidSupportInjection.inject(this)

        // The view model is scoped to the activity, so it outlives this fragment and is shared
        // with anything else in that activity that requests this class.
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory)
            .get(FinancialOverLimitLearnMoreViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        return ComposeView(requireContext()).apply {
            setContent {
                // Resources are taken from the fragment's context, not from the view
                FinancialOverLimitLearnMoreCompose(
                    requireContext().resources,
                    goBack = {
                        onGotItClicked()
                    },
                    viewModel
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, including when the fragment's view is rebuilt after
        // returning from the back stack.
        viewModel.setUserEmail()
        TransactionMonitoringScreenAnalytics(
            screenName = "ftm_overlimit_edu",
            screenType = "education",
            category = "engagement"
        ).publish()
    }

    companion object
}
