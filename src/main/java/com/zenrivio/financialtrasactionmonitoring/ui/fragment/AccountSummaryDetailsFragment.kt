package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountSummaryDetailsViewModel
import com.zenrivio.financialtrasactionmonitoring.util.BankProviderIconsUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Lists the accounts of one type ("ftm_account_type") handed over by the dashboard's "See all"
 * ("remove_account_id"), under a header with the type's total.
 */
class AccountSummaryDetailsFragment : BaseFragment(), AccountSummaryInterfaceImpl {

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    private lateinit var viewModel: AccountSummaryDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, mViewModelFactory)[AccountSummaryDetailsViewModel::class.java]
        val accountType = arguments?.getString("ftm_account_type", "") ?: ""
        val accounts = arguments?.getParcelableArrayList<Accounts>("remove_account_id") ?: arrayListOf()
        viewModel.accountSummaryItemValue.value = viewModel.getAccountSummaryItem(accountType)
        viewModel.bindAllBankAccountsList(accounts)
        viewModel.bankProviderIconsValue.value = accounts.mapNotNull {
            BankProviderIconsUtils.getBankProviderIcons(mAppStateManager, it.providerId.toInt())
        }.distinct()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AccountSummaryDetailCompose(
                    resources,
                    viewModel,
                    { findNavController().popBackStack() },
                    this@AccountSummaryDetailsFragment
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The reconnect sheet hands the confirmed account back under this key.
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Accounts>("reconnect_ftm_account")
            ?.observe(viewLifecycleOwner) { account ->
                findNavController().currentBackStackEntry?.savedStateHandle?.remove<Accounts>("reconnect_ftm_account")
                val bankAccountItemData = Bundle()
                bankAccountItemData.putParcelable("ftm_bank_account_item", account)
                bankAccountItemData.putString("ftm_fast_link_refresh_key", "refresh")
                findNavController().navigate(R.id.transactionMonitoringFastLinksFragment, bankAccountItemData)
            }
    }

    override fun accountItemClick(account: Accounts, title: String) {
        val bundle = Bundle()
        bundle.putParcelable("ftm_account", account)
        bundle.putString("account_filter_type", title)
        bundle.putInt("ftm_account_list_size", viewModel.bankAccountsListValue.value.size)
        findNavController().navigate(R.id.accountDetailFragment, bundle)
    }

    override fun accountFilterClick(accountsList: List<Accounts>) {
        val bundle = Bundle()
        bundle.putString("ftm_filter_trigger_type", TransactionMonitoringDashboardFragment.FTM_FILTER_NAME)
        bundle.putParcelableArrayList("ftm_transactions_accounts_list", ArrayList(accountsList))
        findNavController().navigate(R.id.filterTransactionsBottomSheet, bundle)
    }

    override fun linkNewAccount(title: String) {
        findNavController().navigate(NavigationUri.URI_TRANSACTION_MONITORING_FAST_LINKS_FRAGMENT.getUri())
    }

    override fun reConnectAccountItemClick(account: Accounts, title: String) {
        val bundle = Bundle()
        bundle.putParcelable("ftm_bank_account_item_key", account)
        bundle.putString("ftm_bank_account_reconnect_flow", "ftm_accounts_summary")
        findNavController().navigate(R.id.reconnectAccountConfirmationBottomSheet, bundle)
    }
}
