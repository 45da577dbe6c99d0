/*
 * Shows a Compose screen listing the bank accounts of one provider, taken from the fragment
 * arguments, and lets the user remove one account or the whole bank profile through a bottom
 * sheet. onViewCreated seeds the activity-scoped view model with the list, title and provider id,
 * loads each provider's icon from stored state or from the view model, and registers observers on
 * this screen's back stack entry. When the sheet or the no-internet screen hands back an account
 * id, deleteAccountById asks the view model to delete it. On success, loadBankAccounts refetches
 * all accounts and then rebinds the list, pops back when this provider has no accounts left, or
 * goes home when no accounts remain. Analytics events are published for the screen, the remove
 * actions and each delete result.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.event.EventSyncEntitlement
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.BaseFragment
import com.android.mcafee.util.CommonPhoneUtils
import com.android.mcafee.util.ProgressBarUtility
import com.android.mcafee.util.SnackBarUtility
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmAccountsResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringSettingBankAccountsListViewModel
import com.zenrivio.financialtrasactionmonitoring.util.BankProviderIconsUtils
import com.zenrivio.financialtrasactionmonitoring.util.Utils
import dagger.android.support.AndroidSupportInjection
import java.util.stream.Collectors
import javax.inject.Inject

/**
 * Implements DeleteSettingInterfaceImpl itself, so the Compose content can call deleteBankAccount
 * and deleteBankProfile back on this fragment.
 */
class TransactionMonitoringSettingBankAccountsListFragment : BaseFragment(), DeleteSettingInterfaceImpl {
    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils
    /**
     * Created with the activity as owner in onCreate, so this instance is shared with other
     * fragments of the same activity and outlives this fragment's view.
     */
    private lateinit var viewModel: TransactionMonitoringSettingBankAccountsListViewModel
    /**
     * Seeded from the arguments and overwritten with the refreshed account count after each
     * successful delete. deleteBankAccount uses it to choose the removal type; for example, if a
     * delete leaves 1 account, the next removal is sent as "last_account".
     */
    private var totalBankAccountCount = 0
    /**
     * Replaced by the parcelable list from the arguments when that key is present; otherwise it
     * stays empty.
     */
    private var bankAccountsList = arrayListOf<Accounts>()
    /**
     * Collects icons from both the cached and the fetched paths; every update pushes the whole
     * list to the view model.
     */
    private val providerIcons: MutableList<FtmProviderIconResponse> = ArrayList()

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Set to this fragment in onCreate and handed to the Compose content as its callback target.
     */
    private lateinit var deleteSettingInterfaceImpl: DeleteSettingInterfaceImpl

    companion object {
        const val FTM_MONITORING_ACCOUNT_DELETE = "FTM_MONITORING_ACCOUNT_DELETE"
    }


    /**
     * Turns on the secure-window feature for this screen, which blocks screenshots and screen
     * recording of account details, and defers every other feature to the base class.
     */
    override fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean {
        return when (fragmentFeature) {
            FragmentFeature.WINDOW_FLAG_SECURE -> true
            else -> super.isFeatureEnabled(fragmentFeature)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the view model is built, because mViewModelFactory is one of
        // the injected fields.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(
            requireActivity(),
            mViewModelFactory
        )[TransactionMonitoringSettingBankAccountsListViewModel::class.java]
        deleteSettingInterfaceImpl = this
    }

    /**
     * The Compose content reads all of its state from the shared view model, and its back action
     * pops the navigation back stack.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                TransactionMonitoringSettingBankAccountsListCompose(
                    resources = requireContext().resources,
                    goBack = { findNavController().popBackStack() },
                    viewModel = viewModel,
                    deleteSettingInterfaceImpl = deleteSettingInterfaceImpl
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Also sets FLAG_SECURE directly on the hosting activity's window.
        this.activity?.window?.addFlags(LayoutParams.FLAG_SECURE)
        if (arguments?.getParcelableArrayList<Accounts>("ftm_bank_accounts_list_key") != null) {
            bankAccountsList =
                arguments?.getParcelableArrayList<Accounts>("ftm_bank_accounts_list_key") as ArrayList<Accounts>
        }
        // Published even when the arguments held no list, in which case the view model receives an
        // empty list.
        viewModel.bankAccountsListValue.value = bankAccountsList
        // Falls back to 0 when the count key is absent from the arguments.
        totalBankAccountCount =
            getArguments()?.getInt("ftm_total_bank_account_count", 0) as Int
        // distinctBy keeps the first account seen for each providerId, in list order; for example,
        // accounts with provider ids 7, 7 and 9 give one entry for 7 and one for 9.
        val uniqueProviderList = bankAccountsList.distinctBy { it.providerId }
        // The title and provider id come from the first unique provider, so this code expects at
        // least one account in the arguments.
        viewModel.bankTitleNameValue.value = uniqueProviderList[0].providerName
        viewModel.bankProviderId.value = uniqueProviderList[0].providerId
        for (account in uniqueProviderList) {
            // providerId is converted with toInt for the icon lookup, so it must hold a numeric
            // string.
            if (!BankProviderIconsUtils.isBankProviderIconsAvailable(
                    mAppStateManager,
                    account.providerId.toInt()
                )
            ) {
                val providerIcon =
                    viewModel.getFTMProviderIcon(account.providerId.toInt())
                // Only a "SUCCESS" status is handled. The JSON "response" is parsed into an icon,
                // appended, stored and pushed to the view model; any other status is ignored.
                providerIcon.observe(viewLifecycleOwner) { bundle ->
                    val status = bundle.getString("status", "")
                    if (status == "SUCCESS") {
                        val response = bundle.getString("response", "{}")
                        val result = Gson().fromJson(response, FtmProviderIconResponse::class.java)
                        providerIcons.add(result)
                        // Stores the whole accumulated list, not just the newly fetched icon.
                        BankProviderIconsUtils.saveBankProviderIcon(
                            mAppStateManager,
                            providerIcons
                        )
                        viewModel.bankProviderIconsValue.value =
                            providerIcons
                    }
                }
            } else {
                // Cached path: a null result leaves the icon list unchanged.
                val providerIcon =
                    BankProviderIconsUtils.getBankProviderIcons(mAppStateManager, account.providerId.toInt())
                if (providerIcon != null) {
                    providerIcons.add(providerIcon)
                    viewModel.bankProviderIconsValue.value = providerIcons
                }
            }

        }

        val backStackEntry = findNavController().currentBackStackEntry
        // On resume, delete the account passed back by the remove account sheet
        backStackEntry?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                if (backStackEntry.savedStateHandle.contains("bank_account_details")) {
                    val bankAccountId =
                        backStackEntry.savedStateHandle.get<Bundle>("bank_account_details")
                    // The key is removed before the delete runs, so a later ON_RESUME of this
                    // entry does not repeat the same deletion.
                    backStackEntry.savedStateHandle.remove<Any>("bank_account_details")
                    if (bankAccountId != null) {
                        // Runs the deletion on the UI thread, where its navigation, progress
                        // dialog and LiveData observation take place.
                        UIThreadHandler.runOnUIThread {
                            handleDeleteArguments(bankAccountId, this@TransactionMonitoringSettingBankAccountsListFragment)
                        }
                    }
                }

            }
        })
        //Handle No internet network bundle
        backStackEntry?.savedStateHandle
            ?.getLiveData<Bundle>("NO_INTERNET_BUNDLE")
            ?.observe(viewLifecycleOwner) { bundle ->
                bundle?.let {
                    // Acts only once the bundle reports the network is available; EXTRA_DATA holds
                    // the account id to retry with.
                    if (it.getBoolean("NET_AVAILABLE", false)) {
                        val accountId = it.getString("EXTRA_DATA", "")
                        // Clearing the bundle stops the saved-state LiveData from delivering the
                        // same retry again when observation restarts.
                        findNavController().currentBackStackEntry
                            ?.savedStateHandle
                            ?.remove<Bundle>("NO_INTERNET_BUNDLE")
                        if (!accountId.isNullOrEmpty()){
                            // Sets the shared flag in Utils before retrying. The retry passes no
                            // flow and no last-account value, so the delete-result analytics in
                            // deleteAccountById are skipped for it.
                            Utils.shouldCallFtmAccountAPI =true
                            deleteAccountById(accountId)
                        }
                    }
                }
            }
        // Sent once each time the view is created.
        viewModel.sendFTMSettingsAccountMonitoredScreenAnalytics("screen", "na")

    }

    /**
     * Missing keys fall back to an empty id, an empty flow and false. The fragment is passed in
     * explicitly, and the caller passes this same fragment.
     */
    private fun handleDeleteArguments(
        bundle: Bundle,
        transactionMonitoringSettingBankAccountsListFragment: TransactionMonitoringSettingBankAccountsListFragment
    ) {
        val bankAccountId = bundle.getString("delete_account_id", "") ?: ""
        val removeAccountFlow = bundle.getString("remove_account_flow", "")
        val isLastAccount = bundle.getBoolean("is_last_account", false)
        transactionMonitoringSettingBankAccountsListFragment.deleteAccountById(bankAccountId, removeAccountFlow, isLastAccount)
    }


    /**
     * Opens the removal sheet with the selected index, the account id and a type. The type is
     * "last_account" only when totalBankAccountCount is exactly 1, and "account" for any other
     * count, including 0.
     */
    override fun deleteBankAccount(account: Accounts, selectedIndex : Int) {
        McLog.d("TransactionMonitoringSettingBankAccountsListFragment", "Navigate to delete bank profile")
        val bundle = Bundle().apply {
            putInt("remove_account_selected_item_index", selectedIndex)
            if (totalBankAccountCount == 1) {
                putString("remove_account_type", "last_account")
            } else {
                putString("remove_account_type", "account")
            }
            putString("ftm_bank_account_id", "${account.id}")
            putString("ftm_bank_account_flow", "ftmSettings")
        }

        findNavController().navigate(R.id.removeAccountBottomSheet, bundle)
        TransactionMonitoringActionAnalytics(
            "pps_ftm_settings_click",
            category = "settings",
            category1 = "id_protection",
            hitScreenName = "ftm_monitored_account",
            result = "success",
            actionLabel = "remove_account",
            label3 = "na",
        ).publish()
    }

    /**
     * Profile removal sends only the type "profile" and the flow, with no account id or index.
     */
    override fun deleteBankProfile() {
        McLog.d("TransactionMonitoringSettingBankAccountsListFragment", "Navigate to delete bank profile")
        val bundle = Bundle().apply {
            putString("remove_account_type", "profile")
            putString("ftm_bank_account_flow", "ftmSettings")
        }
        findNavController().navigate(R.id.removeAccountBottomSheet, bundle)
        TransactionMonitoringActionAnalytics(
            "pps_ftm_settings_click",
            category = "settings",
            category1 = "id_protection",
            hitScreenName = "ftm_monitored_account",
            result = "success",
            actionLabel = "delete_bank_profile",
            label3 = "na",
        ).publish()
    }

    /**
     * When online, it shows progress and observes the view model's delete result. On success, the
     * progress stays visible until loadBankAccounts hides it. When offline, it navigates to the
     * no-internet screen with the toolbar title and the account id. Any exception, such as
     * requireContext on a detached fragment, is logged and swallowed.
     */
    private fun deleteAccountById(bankAccountId: String, removeAccountFlow: String = "", isLastAccount: Boolean = false) {
        try {
            if (commonPhoneUtils.isConnectedToInternet(requireContext())) {
                ProgressBarUtility.showProgress(requireContext())
                val response = viewModel.deleteBankAccount(bankAccountId)
                response.observe(viewLifecycleOwner) { result ->
                    val status = result.getString("status", "")
                    if (status == "SUCCESS") {
                        loadBankAccounts(isLastAnalyticsAccount = isLastAccount)
                        if (removeAccountFlow == "ftmSettings") { //For settings screen analytics
                            publishDeleteSuccessAnalytics(
                                "yes_delete",
                                "ftm_monitored_account_remove_popup",
                                isLastAccount
                            )
                        }
                    } else {
                        if (removeAccountFlow == "ftmSettings") {//For settings screen analytics
                            publishDeleteFailureAnalytics(
                                isLastAccount,
                                "yes_delete",
                                "ftm_monitored_account_remove_popup",
                                result.getString("error_code", "1001") + result.getString(
                                    "error_msg",
                                    "FAILURE"
                                )
                            )
                        }

                        // On failure the list is not refreshed; only the progress indicator is
                        // hidden.
                        ProgressBarUtility.hideProgress()
                    }
                }
            } else {
                val navigationUri =
                    NavigationUri.URI_NO_INTERNET.getUri(
                        arrayOf(getString(R.string.financial_monitoring_toolbar_title), bankAccountId))
                findNavController().navigate(navigationUri)
            }
        } catch (e: Exception) {
            McLog.d("TransactionMonitoringSettingBankAccountsListFragment", "Error : ${e.message}")
        }
    }

    /**
     * Refetches every account after a delete. The screen then rebinds, pops back, or goes home
     * depending on what remains.
     */
    private fun loadBankAccounts(isLastAnalyticsAccount:Boolean) {
        val accountsList = viewModel.getFTMAccountsList()
        accountsList.observe(viewLifecycleOwner) { result ->
            val status = result.getString("status", "")
            if (status == "SUCCESS") {
                ProgressBarUtility.hideProgress()
                TransactionMonitoringScreenAnalytics(
                    category = "setting",
                    screenName = "ftm_monitored_account",
                    screenType = "settings",
                    screenDetails = "account_removed",
                    screenOrCard = "card",
                ).publish()
                val response = result.getString("response", "{}")
                val ftmAccountsResponse = Gson().fromJson(response, FtmAccountsResponse::class.java)
                // Kept current so that the next removal type in deleteBankAccount reflects the new
                // count.
                totalBankAccountCount = ftmAccountsResponse.accounts.size
                // With no accounts left at all, it publishes an entitlement sync event, shows the
                // unenroll message and leaves for the home screen.
                if (ftmAccountsResponse.accounts.isNullOrEmpty()) {
                    //Remove Profile and navigate to home screen
                    EventSyncEntitlement().publish()
                    SnackBarUtility.show(
                        requireView(),
                        getString(R.string.unenroll_ftm_toast_msg), Snackbar.LENGTH_SHORT, isError = false, isFtmToast = true
                    )
                    HomeScreenNavigationHelper(
                        requireActivity().application
                    ).navigateToHomeScreen(findNavController(), "DEFAULT")
                } else {
                    //Show message after delete success
                    SnackBarUtility.show(
                        requireView(),
                        getString(R.string.remove_bank_account_toast_text), Snackbar.LENGTH_SHORT, isError = false, isFtmToast = true
                    )
                    //Rebind the accounts of the current bank provider
                    viewModel.bindAllBankAccountsList(
                        ftmAccountsResponse.accounts,
                        viewModel.bankTitleNameValue.value
                    )
                    // Groups the refreshed accounts by provider name, not by id, and looks up the
                    // group for the current title. A missing group means this provider has no
                    // accounts left, so the screen closes.
                    val groupFtmAccounts = ftmAccountsResponse.accounts.stream()
                        .collect(Collectors.groupingBy(Accounts::providerName))
//If current bank provider has no accounts left, navigate back to settings list
                    if (groupFtmAccounts[viewModel.bankTitleNameValue.value] == null) {
                        findNavController().popBackStack()
                    }
                }
            } else {
                // A failed refetch only hides the progress indicator; the list on screen keeps its
                // previous contents.
                ProgressBarUtility.hideProgress()
            }
        }
    }

    /**
     * Reports "remove_and_unenroll" when the last account was deleted with "yes_delete", and
     * otherwise the given label. The only caller passes "yes_delete", so in practice the label
     * depends only on isLastAccount.
     */
    private fun publishDeleteFailureAnalytics(
        isLastAccount: Boolean,
        actionLabel: String,
        actionObject: String,
        actionErrMsg: String
    ) {
        if (isLastAccount && actionLabel == "yes_delete") {
            TransactionMonitoringActionAnalytics(
                "pps_ftm_settings_click",
                category = "settings",
                category1 = "id_protection",
                hitScreenName = actionObject,
                result = "failure" ,
                resultDetails =actionErrMsg,
                actionLabel = "remove_and_unenroll",
                label3 = "na",
            ).publish()
        } else {
            TransactionMonitoringActionAnalytics(
                "pps_ftm_settings_click",
                category = "settings",
                category1 ="id_protection",
                hitScreenName = actionObject,
                result = "failure",
                resultDetails =actionErrMsg,
                actionLabel = actionLabel,
                label3 = "na",
            ).publish()
        }

    }

    /**
     * Mirrors the failure variant without an error detail; for example, isLastAccount true with
     * "yes_delete" is reported as "remove_and_unenroll".
     */
    private fun publishDeleteSuccessAnalytics(
        actionLabel: String,
        actionObject: String,
        isLastAccount: Boolean
    ) {
        if (isLastAccount && actionLabel == "yes_delete") {
            TransactionMonitoringActionAnalytics(
                "pps_ftm_settings_click",
                category = "settings",
                category1 = "id_protection" ,
                hitScreenName = actionObject,
                result = "success",
                actionLabel = "remove_and_unenroll",
                label3 = "na",
            ).publish()
        } else {
            TransactionMonitoringActionAnalytics(
                "pps_ftm_settings_click",
                category = "settings",
                category1 = "id_protection",
                hitScreenName =actionObject,
                result = "success",
                actionLabel = actionLabel ,
                label3 = "na",
            ).publish()
        }

    }

}
