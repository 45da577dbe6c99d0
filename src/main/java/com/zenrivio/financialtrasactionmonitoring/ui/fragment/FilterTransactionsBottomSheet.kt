/*
 * Shows a Compose bottom sheet where the user filters transactions by account and date range, then
 * sends the choice back to the screen that opened it. onCreate injects the factory and gets a view
 * model shared with the host activity. onCreateView reads the account list and trigger type from
 * the arguments before onViewCreated binds that list into the view model. The Compose content gets
 * this fragment as its apply callback. On apply, the sheet publishes analytics, packs the
 * selection into a Bundle, stores it on the caller's back stack entry, resets both dropdowns and
 * dismisses itself.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.FilterTransactionsBottomSheetViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FilterTransactionsBottomSheet : BaseBottomSheetDialogFragment(), FilterTransactionsInterfaceImpl {
    /**
     * Scoped to the host activity, so its dropdown state outlives this sheet; this is why both
     * dropdowns are reset on cancel and on apply.
     */
    private lateinit var viewModel: FilterTransactionsBottomSheetViewModel
    /**
     * Holds this same fragment and is handed to the Compose content as the apply callback.
     */
    private lateinit var filterTransactionsInterfaceImpl: FilterTransactionsInterfaceImpl

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    var accountsList: ArrayList<Accounts> = ArrayList()

    // Which screen opened this sheet; decides where the filter result is delivered
    private var filterTriggerType = ""

    companion object {}

    /**
     * Without these resets, the activity-scoped view model would keep the dropdowns in their last
     * state for the next time the sheet opens.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.setAccountsDropDownValue(false)
        viewModel.setDateDropDownValue(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the next line reads mViewModelFactory, which is lateinit.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(FilterTransactionsBottomSheetViewModel::class.java)
        filterTransactionsInterfaceImpl = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If the argument is absent, accountsList stays the empty list it started as.
        if (arguments?.getParcelableArrayList<Accounts>("ftm_transactions_accounts_list") != null) {
            accountsList = arguments?.getParcelableArrayList<Accounts>("ftm_transactions_accounts_list") as ArrayList<Accounts>
        }
        // A missing key gives an empty string, which matches neither delivery branch in
        // onApplyButtonClick.
        filterTriggerType = arguments?.getString("ftm_filter_trigger_type", "") as String

        return ComposeView(requireContext()).apply {
            setContent {
                FilterTransactionBottomSheetCompose(requireContext().resources, viewModel, filterTransactionsInterfaceImpl)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView has filled accountsList from the arguments.
        viewModel.bindBankAccountsList(accountsList)
        viewModel.sendFTMFilterTransactionsScreenAnalytics("ftm_transactions_filter_popup")
    }

    override fun onApplyButtonClick(accountIds: ArrayList<String>, accountNames: ArrayList<String>, selectedDateRange: String, selectedDateIndex: Int) {
        // This label is for analytics only. For example, index 2 gives "last_60_days", and any
        // index outside 0–3 is reported as "last_30_days". The bundle still carries the raw range
        // and index.
        val dateRange = when (selectedDateIndex) {
            0 -> "last_7_days"
            1 -> "last_30_days"
            2 -> "last_60_days"
            3 -> "last_90_days"
            else -> "last_30_days"
        }
        // label8 is the number of selected accounts; for example, three ids give "3".
        TransactionMonitoringActionAnalytics(
            "pps_ftm_factor_click",
            category = "engagement",
            category1 = "id_protection",
            actionLabel = "na",
            hitScreenName = "ftm_transactions_filter_popup",
            result = "success",
            label8 = accountIds.size.toString(),
            label5 = dateRange,
            label7 = "apply_filters"
        ).publish()
        McLog.d("FilterTransactionsBottomSheet", accountIds.toString())
        McLog.d("FilterTransactionsBottomSheet", accountNames.toString())
        McLog.d("FilterTransactionsBottomSheet", selectedDateRange)
        McLog.d("FilterTransactionsBottomSheet", selectedDateIndex.toString())
        val bundle = Bundle().apply {
            putSerializable("transaction_account_ids", accountIds)
            putSerializable("transaction_account_names", accountNames)
            putString("transaction_date_range", selectedDateRange)
            putInt("transaction_date_index", selectedDateIndex)
        }
        // The result reaches the caller through its back stack entry's savedStateHandle under
        // "transaction_filter_data". That destination must be on the back stack, because
        // getBackStackEntry throws otherwise. Any other trigger type delivers nothing, but the
        // sheet still closes.
        if (filterTriggerType == "dashboard_transaction") {
            findNavController().getBackStackEntry(R.id.transactionMonitoringDashboardFragment).savedStateHandle["transaction_filter_data"] =
                bundle
        } else if (filterTriggerType == "account_details") {
            findNavController().getBackStackEntry(R.id.accountDetailFragment).savedStateHandle["transaction_filter_data"] =
                bundle
        }
        viewModel.setAccountsDropDownValue(false)
        viewModel.setDateDropDownValue(false)
        // Dismisses the sheet even if the fragment's state has already been saved.
        dismissAllowingStateLoss()
    }
}
