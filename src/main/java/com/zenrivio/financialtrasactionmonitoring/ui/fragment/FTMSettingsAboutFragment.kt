/*
 * Shows a settings information screen built with Compose inside a fragment and records analytics
 * for it. onCreate injects dependencies and then fetches a view model scoped to the activity.
 * onCreateView hosts the Compose content and hands it a callback. The callback leads only to
 * navigateBack, which logs the button click and then pops this fragment off the navigation back
 * stack.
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
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FTMSettingsAboutViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FTMSettingsAboutFragment : BaseFragment() {

    /**
     * Fetched from the activity's view model store, so one instance is shared with any other
     * fragment of the same activity that requests this class.
     */
    private lateinit var viewModel: FTMSettingsAboutViewModel

    /**
     * Set by AndroidSupportInjection.inject in onCreate; because it is lateinit, reading it before
     * that call throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory


    private fun navigateBack() {
        // The click event is published before the pop, so each tap records exactly one event even
        // though the fragment then leaves the screen.
        trackButtonClick()
        findNavController().popBackStack()
    }

    // Button click analytics
    private fun trackButtonClick() {
        TransactionMonitoringActionAnalytics(
            "pps_ftm_settings_click",
            category = "settings",
            category1 = "id_protection",
            actionLabel = "got_it",
            hitScreenName = "ftm_settings_education",
            result =  "success",
            label3 = "na"
        ).publish()
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Initialize dependency injection framework
        AndroidSupportInjection.inject(this)

        /* Initialize view model */
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory)
            .get(FTMSettingsAboutViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
                SettingsAboutCompose(resources = requireContext().resources) {
                    navigateBack()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so coming back to this fragment from the back stack
        // rebuilds its view and logs another screen view.
        trackScreenView()
    }

    // Screen view analytics
    private fun trackScreenView() {
        TransactionMonitoringScreenAnalytics(
            screenName = "ftm_settings_education",
            screenType = "settings",
            category = "setting"
        ).publish()
    }
}
