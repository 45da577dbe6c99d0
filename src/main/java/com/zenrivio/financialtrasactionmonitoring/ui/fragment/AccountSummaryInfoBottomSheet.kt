/*
 * Shows a bottom sheet whose body is Compose content, and records analytics for it. onCreate
 * injects dependencies and gets an activity-scoped view model. onCreateView builds a ComposeView
 * and passes the content the resources and a dismiss callback. onViewCreated publishes the
 * screen-view event. When the content calls back, dismissWithTracking publishes the action event
 * and then closes the sheet.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountSummaryInfoBottomSheetViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AccountSummaryInfoBottomSheet : BaseBottomSheetDialogFragment() {

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: AccountSummaryInfoBottomSheetViewModel

    /**
     * The action event is published before the dismiss attempt, so it is sent even when dismissal
     * throws.
     */
    fun dismissWithTracking() {
        TransactionMonitoringActionAnalytics(
            "pps_ftm_accounts_click",
            category = "engagement",
            feature = "id_protection",
            actionLabel = "got_it",
            result = "success",
            hitScreenName = "ftm_total_balance_popup"
        ).publish()
        try {
            // Dismissal can go ahead after state is saved. Failures are only logged, so the sheet
            // may stay visible.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            McLog.d("AccountSummaryBottomSheet", "error : ${e.message}")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first: reading the lateinit mViewModelFactory earlier throws.
        AndroidSupportInjection.inject(this)
        // Scoped to the host activity, so this instance outlives the sheet.
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(
            AccountSummaryInfoBottomSheetViewModel::class.java
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent { AccountSummaryInfoCompose(resources, { dismissWithTracking() }) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, including after recreation.
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = "ftm_total_balance_popup",
            screenType = "accounts"
        ).publish()
    }

    companion object {


    }


}
