/*
 * Shows a bottom-sheet confirmation for removing a bank account, deleting a bank profile or
 * removing the last account, with the variant chosen from fragment arguments, and passes the
 * user's decision back through the navigation back stack. onCreateView reads the arguments into
 * fields, picks one of three text sets and hosts RemoveAccountCompose in a ComposeView, handing it
 * the activity-scoped view model and this fragment as its BankAccountSettingInterfaceImpl.
 * onViewCreated then logs a screen event whose name depends on the flow and the remove type.
 * deleteBankAccount writes a result into the savedStateHandle of the screen that opened the sheet
 * and then dismisses, while keepAccount only logs a click and dismisses.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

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
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.ui.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class RemoveAccountBottomSheet : BaseBottomSheetDialogFragment(), BankAccountSettingInterfaceImpl {

    private lateinit var viewModel: RemoveAccountBottomSheetViewModel

    /**
     * Holds this fragment itself, assigned in onCreate, and is the handler the Compose content
     * receives.
     */
    private lateinit var bankAccountSettingInterfaceImpl: BankAccountSettingInterfaceImpl

    /**
     * Filled by AndroidSupportInjection.inject in onCreate, which must happen before the view
     * model is requested.
     */
    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * These four fields are read from arguments in onCreateView and stay empty strings until then,
     * or when an argument is absent; every tracking and delete path branches on them.
     */
    private var removeAccountType: String = ""
    private var bankAccountId: String = ""
    private var bankAccountFlow: String = ""
    private var accountsType: String = ""

    /**
     * Click event for the accounts-detail flow; the tapped element is sent as actionLabel.
     */
    private fun trackAccountsClick(elementValue: String) {
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_accounts_click",
            category = "engagement",
            hitScreenName = "ftm_remove_accounts_popup",
            result = "success",
            category1 = "id_protection",
            actionLabel = elementValue
        ).publish()
    }

    private fun trackSettingScreen(elementName: String) {
        TransactionMonitoringScreenAnalytics(
            category = "setting",
            screenName = elementName,
            screenType = "settings",
        ).publish()
    }

    /**
     * Settings click event. Confirming deletion of the last account is relabelled: with
     * removeAccountType "last_account" and elementData "yes_delete", actionLabel becomes
     * "remove_and_unenroll". Any other value, such as "keep_account", is sent unchanged.
     * hitScreenName defaults to the remove-popup name.
     */
    private fun trackSettingsClick(elementData: String , elementValue: String = "ftm_monitored_account_remove_popup") {
         if (removeAccountType == "last_account" && elementData == "yes_delete") {
             TransactionMonitoringActionAnalytics(
                 eventId = "pps_ftm_settings_click",
                 category1 = "id_protection",
                 category = "settings",
                 result = "success",
                 actionLabel = "remove_and_unenroll",
                 hitScreenName = elementValue,
                 label3 = "na",
             ).publish()
         } else {
             TransactionMonitoringActionAnalytics(
                 eventId = "pps_ftm_settings_click",
                 category1 = "id_protection",
                 category = "settings",
                 result = "success",
                 actionLabel = elementData,
                 hitScreenName = elementValue,
                 label3 = "na",
             ).publish()
         }
    }

    private fun trackAccountsScreen(elementName: String) {
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = elementName,
            screenType = "accounts"
        ).publish()
    }

    /**
     * Sends the delete request to the screen named by bankAccountFlow by storing it in that
     * back-stack entry's savedStateHandle, where the opener can pick it up. An unknown or empty
     * flow stores nothing but still dismisses.
     */
    override fun deleteBankAccount() {

       when (bankAccountFlow) {
            ("ftmSettings") -> {
                val result = Bundle()
                result.putSerializable("delete_account_id", bankAccountId)
                result.putString("remove_account_flow", "ftmSettings")
                // True only for the last_account type; profile and plain removals both give false.
                result.putBoolean("is_last_account", removeAccountType == "last_account")

                // getBackStackEntry throws if this destination is not on the back stack, so the
                // sheet must have been opened from within that screen's flow.
                findNavController().getBackStackEntry(R.id.transactionMonitoringSettingBankAccountsListFragment).savedStateHandle["bank_account_details"] = result
            }
           ("ftmAccountsDetail") -> {
               val result = Bundle()
               result.putSerializable("delete_account_id", bankAccountId)
               result.putBoolean("is_last_account", removeAccountType == "last_account")
               result.putString("accounts_type", accountsType)
               findNavController().getBackStackEntry(R.id.accountDetailFragment).savedStateHandle["bank_account_details"] = result
           }
            ("ftmAddAccounts") -> {
                // This flow sends only the id, under a different key from the other two flows.
                findNavController().getBackStackEntry(R.id.transactionMonitoringAllAccountsListFragment).savedStateHandle["bank_account_id"] = bankAccountId
            }
        }

        dismissAllowingStateLoss()
    }

    override fun deleteBankProfile() {

    }

    /**
     * Logs keep_account under settings or accounts analytics, depending on the flow; any other
     * flow logs nothing before the sheet dismisses.
     */
    override fun keepAccount() {
        if (bankAccountFlow == "ftmSettings") {
            trackSettingsClick("keep_account")
        } else if(bankAccountFlow == "ftmAccountsDetail"){
            trackAccountsClick("keep_account")
        }
        // An exception thrown while dismissing is logged and swallowed, so it does not crash the
        // app.
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            McLog.d("RemoveAccountBottomSheet", "error : ${e.message}")
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // Scoped to the activity, so the instance outlives this sheet and is shared with other
        // fragments of that activity that use the same factory.
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory)[RemoveAccountBottomSheetViewModel::class.java]
        // Must be set before onCreateView, which passes this reference into the Compose content.
        bankAccountSettingInterfaceImpl = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // All three text sets are built up front; removeAccount keeps the default texts for any
        // type other than profile or last_account, including an empty one.
        var removeAccount = RemoveAccountBottomSheetViewModel.RemoveAccount(
            title = getString(R.string.remove_account_tile),
            description = getString(R.string.remove_account_text),
            primaryButtonText = getString(R.string.remove_account_button),
            secondaryButton = getString(R.string.keep_account)
        )


        var deleteProfile = RemoveAccountBottomSheetViewModel.RemoveAccount(
            title = getString(R.string.delete_bank_profile),
            description = getString(R.string.delete_bank_profile_text),
            primaryButtonText = getString(R.string.delete_bank_profile_confirm_text),
            secondaryButton = getString(R.string.keep_bank_profile)
        )


        var removeLastAccount = RemoveAccountBottomSheetViewModel.RemoveAccount(
            title = getString(R.string.remove_only_account),
            description = getString(R.string.remove_only_account_text),
            primaryButtonText = getString(R.string.remove_only_account_button),
            secondaryButton = getString(R.string.keep_bank_account)
        )

        // Assigned here, before the view exists, so onViewCreated and the button handlers see the
        // parsed values; a missing argument gives an empty string.
        removeAccountType = arguments?.getString("remove_account_type", "")?: ""
        bankAccountFlow = arguments?.getString("ftm_bank_account_flow", "")?: ""
        bankAccountId = arguments?.getString("ftm_bank_account_id", "")?:""
        accountsType = arguments?.getString("accounts_type", "")?: ""

        if (removeAccountType == "profile") {
            removeAccount = deleteProfile
        }else if (removeAccountType == "last_account") {
            removeAccount = removeLastAccount
        }
        // The sheet's whole UI is Compose, and the text set is fixed before setContent captures
        // it.
        return ComposeView(requireContext()).apply {
            setContent {
                val ressources = requireContext().resources
                RemoveAccountCompose(
                    ressources
                    , viewModel
                    , removeAccount
                    , bankAccountSettingInterfaceImpl = bankAccountSettingInterfaceImpl
                )
            }
        }
    }

    /**
     * In the accounts-detail flow the screen is named as the last-account popup or the remove
     * popup. In the settings flow it is the delete popup for profile and the remove popup
     * otherwise. Other flows log no screen event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (bankAccountFlow == "ftmAccountsDetail") {
            if (removeAccountType == "last_account") {
                trackAccountsScreen("ftm_remove_last_account_popup")
            } else {
                trackAccountsScreen("ftm_remove_accounts_popup")
            }
        } else if (bankAccountFlow == "ftmSettings") {
            if(removeAccountType == "profile"){
                trackSettingScreen("ftm_monitored_account_delete_popup")
            }else{
                trackSettingScreen("ftm_monitored_account_remove_popup")
            }
        }

    }

    companion object
}
