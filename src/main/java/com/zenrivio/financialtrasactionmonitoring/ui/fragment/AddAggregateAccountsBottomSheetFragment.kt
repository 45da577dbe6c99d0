/*
 * Shows a Compose-built bottom sheet for adding aggregate accounts that shares the dashboard view
 * model with its host activity. onCreate injects the factory and resolves the view model.
 * onCreateView passes that view model and a close callback to the composable, and onViewCreated
 * publishes a screen analytics event.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AddAggregateAccountsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * The view model is scoped to the activity, so the sheet works on the same dashboard instance
     * as the host screen.
     */
    private lateinit var viewModel: TransactionMonitoringDashboardViewModel

    private fun closeSheet() {
        // Allowing state loss lets the close callback dismiss the sheet even after the activity
        // has saved its state, where a plain dismiss would throw.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the next statement reads the lateinit factory, or that read
        // throws.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(
            requireActivity(),
            mViewModelFactory
        ).get(TransactionMonitoringDashboardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ComposeView(requireContext())
        view.setContent {
            AddAggregateAccountsBottomSheetCompose(
                requireContext().resources,
                viewModel,
            ) { closeSheet() }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = "ftm_add_accounts_popup",
            screenType = "accounts"
        ).publish()
    }

    companion object {
        const val TAG = "AddAggregateAccountsBottomSheetFragment"
    }
}
