/*
 * Shows an intro screen built with Compose, which marks the intro as visited and offers a route to
 * the dashboard. onCreate injects dependencies, fetches a fragment-scoped view model and records
 * the visit. onCreateView renders the composable with the remediation flag and a callback that
 * navigates to the dashboard list. onViewCreated publishes a screen analytics event for the
 * completed data broker scan.
 */
package com.zenrivio.pdc.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.zenrivio.pdc.ui.R
import com.zenrivio.pdc.ui.analytics.PersonalDataCleanupScreenAnalytics
import com.zenrivio.pdc.ui.viewmodel.PDCIntroViewModel
import com.zenrivio.sdk.pdc.PDCManager
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class PDCIntroModelFragment : PDCBaseFragment() {

    @Inject lateinit var mPDCManager: PDCManager
    @Inject internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    internal lateinit var mViewModel: PDCIntroViewModel

    /**
     * Uses the navigation action from this fragment's destination to the dashboard list; it is
     * passed as the composable's seeResults callback.
     */
    internal fun navigateToDashboard() {
        findNavController().navigate(R.id.action_pdcIntroModelFragment_to_pdcDashboardListFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to this fragment, unlike the activity-scoped view model used by the FAQ screen.
        mViewModel = ViewModelProvider(this, mViewModelFactory).get(PDCIntroViewModel::class.java)
        // Runs on every onCreate, including when the fragment is recreated, so the visit may be
        // recorded more than once.
        mViewModel.setVisitedToIntro()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is a ComposeView, so no layout is inflated and the screen's content comes
        // entirely from PDCIntroModelCompose.
        return  ComposeView(requireContext()).apply {
            setContent {
                PDCIntroModelCompose(
                    resource = resources,
                    isRemediationOn = mViewModel.pdcRemediationOn(),
                    seeResults = { navigateToDashboard() }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PersonalDataCleanupScreenAnalytics(
            trigger = "data_broker_scan_complete",
            screenType = "progress",
            screenName = "personal_data_cleanup_scan_complete"
        ).publish()
    }
}
