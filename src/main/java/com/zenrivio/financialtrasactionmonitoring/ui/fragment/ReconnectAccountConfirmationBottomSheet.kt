/*
 * Shows a Compose bottom sheet that asks the user to confirm reconnecting one bank account.
 * onCreate injects dependencies and gets the view model; onCreateView reads the account argument
 * and builds the Compose UI; onViewCreated reads the flow argument and passes provider icons to
 * the view model. When the UI calls reconnectAccountClick, the account is stored on the back-stack
 * entry chosen by the flow, and the sheet closes.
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
import com.android.mcafee.widget.BaseBottomSheetDialogFragment
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.ReconnectAccountConfirmationViewModel
import com.zenrivio.financialtrasactionmonitoring.util.BankProviderIconsUtils
import com.zenrivio.financialtrasactionmonitoring.ui.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReconnectAccountConfirmationBottomSheet : BaseBottomSheetDialogFragment(), ReconnectAccountInterfaceImpl {

    private lateinit var viewModel: ReconnectAccountConfirmationViewModel

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    private lateinit var accountsDetail: Accounts
    private lateinit var reconnectAccountInterfaceImpl: ReconnectAccountInterfaceImpl

    private var reconnectFlow : String ="";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        // Scoped to the activity, so other fragments of the same activity get this same view model
        // instance.
        viewModel =
            ViewModelProvider(requireActivity(), mViewModelFactory).get(ReconnectAccountConfirmationViewModel::class.java)

        // The Compose content is given this fragment, so its confirm action calls
        // reconnectAccountClick below.
        reconnectAccountInterfaceImpl = this
    }

    private fun dismissSafely() {
        try {
            // Allowing state loss lets the sheet close even after its state has been saved; any
            // exception is only logged.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            McLog.d("ReconnectAccountConfirmationBottomSheet", "error : " + e.message)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The account argument is required: without it, accountsDetail stays uninitialized and
        // reading it later throws.
        arguments?.getParcelable<Accounts>("ftm_bank_account_item_key")?.let { account ->
            accountsDetail = account
        }

        return ComposeView(requireContext()).apply {
            setContent {
                ReconnectAccountConfirmationCompose(accountsDetail, viewModel, reconnectAccountInterfaceImpl)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing flow argument gives an empty string, which matches neither branch in
        // reconnectAccountClick, so the sheet just closes.
        reconnectFlow = arguments?.getString("ftm_bank_account_reconnect_flow","") ?: ""
        val bankProviderIcons = BankProviderIconsUtils.getBankProviderIcons(
            mAppStateManager,
            accountsDetail.providerId.toInt()
        )

        // A null icon lookup leaves the view model's current value as it was.
        if (bankProviderIcons != null) {
            viewModel.bankProviderIconsValue.value = bankProviderIcons
        }
    }

    override fun reconnectAccountClick(account: Accounts) {
        if (reconnectFlow=="ftm_dashboard") {
            // Pass the account back to the dashboard screen
            val navBackStackEntry = findNavController().getBackStackEntry(R.id.transactionMonitoringDashboardFragment)
            // The account goes into that screen's SavedStateHandle under "reconnect_ftm_account";
            // getBackStackEntry throws if the destination is not on the back stack.
            val savedStateHandle = navBackStackEntry.savedStateHandle
            savedStateHandle["reconnect_ftm_account"] = account
        } else if (reconnectFlow=="ftm_accounts_summary") {
            // Pass the account back to the account summary screen
            val navBackStackEntry = findNavController().getBackStackEntry(R.id.accountSummaryDetailsFragment)
            val savedStateHandle = navBackStackEntry.savedStateHandle
            savedStateHandle["reconnect_ftm_account"] = account
        }
        // This runs for every flow, after any result has been stored.
        dismissSafely()
    }

    companion object
}
