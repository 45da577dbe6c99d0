package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountSummaryBottomSheetViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Sheet with one row per account type (count and total) of the accounts passed under
 * "ftm_transactions_accounts_list"; a row opens that type's account summary.
 */
class AccountSummaryBottomSheet : BaseBottomSheetDialogFragment(), AccountSummaryInfoInterfaceImpl {

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: AccountSummaryBottomSheetViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(this, mViewModelFactory)[AccountSummaryBottomSheetViewModel::class.java]
        viewModel.bindAllBankAccountsList(
            arguments?.getParcelableArrayList<Accounts>("ftm_transactions_accounts_list") ?: arrayListOf()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AccountSummaryBottomSheetCompose(
                    resources,
                    viewModel,
                    viewModel.getAccountsData(viewModel.bankListValue.value),
                    this@AccountSummaryBottomSheet
                )
            }
        }
    }

    override fun accountItemClick(accountType: String, accountsList: List<Accounts>) {
        val bundle = Bundle()
        bundle.putString("ftm_account_type", accountType)
        bundle.putParcelableArrayList("remove_account_id", ArrayList(accountsList))
        dismiss()
        findNavController().navigate(R.id.accountSummaryDetailsFragment, bundle)
    }

    override fun linkMoreAccounts() {
        dismiss()
        findNavController().navigate(NavigationUri.URI_TRANSACTION_MONITORING_FAST_LINKS_FRAGMENT.getUri())
    }
}
