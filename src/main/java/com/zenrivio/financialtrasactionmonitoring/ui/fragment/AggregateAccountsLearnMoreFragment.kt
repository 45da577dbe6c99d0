/*
 * Shows a Compose-built explanatory bottom sheet about aggregate accounts with a single
 * acknowledge button. onCreate injects a factory and resolves an activity-scoped view model. The
 * view renders inside a ComposeView, and onViewCreated logs a screen view. Tapping the button logs
 * a click event and then dismisses the sheet.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AggregateAccountsLearnMoreViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AggregateAccountsLearnMoreFragment : BaseBottomSheetDialogFragment() {
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: AggregateAccountsLearnMoreViewModel
    /**
     * The click event reuses the screen name logged in onViewCreated, so the view and the click
     * are attributed to the same popup. It is published before the dismiss.
     */
    private fun onGotItClicked() {
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_accounts_click",
            category = "engagement",
            feature = "id_protection",
            hitScreenName = "ftm_more_accounts_popup",
            result = "success",
            actionLabel = "got_it"
        ).publish()
        // Allowing state loss keeps the dismiss from throwing if the tap arrives after the
        // activity has saved its state.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen before the factory is read on the next statement.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory)
            .get(AggregateAccountsLearnMoreViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ComposeView(requireContext())
        view.setContent {
            // The composable receives only the resources and the button callback, and every tap
            // goes through onGotItClicked.
            AggregateLearnMoreCompose(requireContext().resources) {
                onGotItClicked()
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = "ftm_more_accounts_popup",
            screenType = "accounts"
        ).publish()
    }
}
