/*
 * Shows one account's detail screen in Compose and drives its transaction list, filters, paging
 * and account removal. Arguments supply the account, the account count and a type string.
 * onViewCreated seeds accountsList, loads provider icons and fetches the first 50 transactions for
 * date index 1. Each page result is appended to transactionsList and pushed to the activity-scoped
 * AccountDetailViewModel, followed by a suspicious-transaction count. Results from the removal
 * pop-up, the filter sheet and the no-internet screen come back through the saved-state handle of
 * this fragment's own back stack entry. Fields remember the last query so later pages repeat it
 * with a larger offset.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import com.android.mcafee.common.event.EventSyncEntitlement
import com.android.mcafee.dashboard.HomeScreenNavigationHelper
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.navigation.NavigationHelper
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
import com.zenrivio.financialtrasactionmonitoring.data.FtmTransactionsListResponse
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountDetailViewModel
import com.zenrivio.financialtrasactionmonitoring.util.BankProviderIconsUtils
import com.zenrivio.financialtrasactionmonitoring.util.Utils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements AccountDetailsInterfaceImpl itself and hands that reference to the Compose tree, so
 * UI events land in the override methods below.
 */
class AccountDetailFragment : BaseFragment(), AccountDetailsInterfaceImpl {

    /**
     * Read from the "ftm_account" argument in onCreateView. It is the only account this screen
     * loads transactions for unless a filter supplies other ids.
     */
    private var selectedAccount: Accounts? = null
    private var isDisconnectedBankAccount = false
    /**
     * Count of accounts passed in by the caller. A value of 1 makes a removal count as the last
     * account, both in the pop-up bundle and in the offline retry.
     */
    private var accountListSize = 0
    private lateinit var viewModel: AccountDetailViewModel
    /**
     * Accumulates every page returned for the current query and is handed whole to the view model
     * after each response. Any new query clears it first.
     */
    private var transactionsList: ArrayList<Transactions> = ArrayList<Transactions>()

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    @Inject
    internal lateinit var mViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils
    /**
     * Offset of the most recently requested page. loadTransactions overwrites it, and
     * fetchMoreTransactionsList adds 50 to it for the next request.
     */
    private var currentOffset = 0
    private var pageSize = 50
    /**
     * Number of rows requested so far for the current query. It is reset to 50 on each fresh load
     * and grows by 50 per extra page, which decides when paging stops.
     */
    private var pageLimit = 50
    /**
     * Together with toDate and accountIds, holds the last query's parameters so a follow-up page
     * uses the same range and accounts.
     */
    private var fromDate = ""
    private var toDate = ""
    private var accountIds = ArrayList<String>()
    private lateinit var accountDetailsInterfaceImpl: AccountDetailsInterfaceImpl
    /**
     * Total reported by the latest transactions response. It is compared with pageLimit to decide
     * whether more pages exist.
     */
    private var totalTransactionCount: Int = 0
    /**
     * Account type string from the "account_filter_type" argument, defaulting to "na".
     * deleteAccount overwrites it when going offline so the retry and the analytics reuse the same
     * type.
     */
    var filterType = ""

    /**
     * Holds at most the selected account. It also serves as the fallback id source when a load is
     * asked for with no account ids.
     */
    private val accountsList: ArrayList<Accounts> = ArrayList<Accounts>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the factory is used on the next line.
        AndroidSupportInjection.inject(this)
        // The view model is scoped to the activity, so it outlives this fragment and can be shared
        // with other screens of the same activity.
        viewModel =
            ViewModelProvider(requireActivity(), mViewModelFactory).get(AccountDetailViewModel::class.java)
        accountDetailsInterfaceImpl = this
        // Clears any filter left in the activity-scoped view model by an earlier visit, so this
        // screen always starts unfiltered.
        viewModel.clearFilterTransactionData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        arguments?.getParcelable<Accounts>("ftm_account")?.let {
            selectedAccount = it
        }

        // Kept from the "is_ftm_disconnected_bank_account" argument, defaulting to false.
        isDisconnectedBankAccount =
            arguments?.getBoolean("is_ftm_disconnected_bank_account", false) as Boolean
        accountListSize = arguments?.getInt("ftm_account_list_size", 0) as Int
        filterType = arguments?.getString("account_filter_type", "na") ?: "na"

        // The whole UI is a ComposeView. The fragment passes the view model, two navigation
        // callbacks and itself as the event interface.
        return ComposeView(requireContext()).apply {
            setContent {
                val resources = requireContext().resources
                AccountDetailCompose(
                    resources,
                    selectedAccount,
                    viewModel,
                    ::navigateToRemoveAccountPopUp,
                    ::navigateBack,
                    accountDetailsInterfaceImpl,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared first because onViewCreated runs again whenever the view is recreated, and the
        // list must not gain a duplicate entry.
        accountsList.clear()
        selectedAccount?.let { accountsList.add(it) }

        if (selectedAccount != null) {
            // Looks up the provider's icon set by numeric provider id, using 0 when the id is
            // missing. The view model value is only set when a result is found, so a miss leaves
            // the previous value in place.
            val providerIcons = BankProviderIconsUtils.getBankProviderIcons(
                mAppStateManager,
                selectedAccount?.providerId?.toInt() ?: 0,
            )
            if (providerIcons != null) {
                viewModel.bankProviderIconsValue.value = providerIcons

            }
        }
        // The spinner stays up until the first transactions response arrives, since
        // loadTransactionsForAccounts below hides it in its observer.
        ProgressBarUtility.showProgress(requireContext())

        val navController = findNavController()

        // Result of the remove account pop-up
        val navBackStackEntry: NavBackStackEntry? = navController.currentBackStackEntry
        // Observes this fragment's own back stack entry, because the pop-up writes its result into
        // that entry's saved-state handle. ON_RESUME fires when the user comes back to this
        // screen.
        navBackStackEntry?.lifecycle?.addObserver(
            object : LifecycleEventObserver {
                init {
                    val entryObserver = this
                    // Ties the entry observer to the view lifecycle. Without this, each recreated
                    // view would add another observer to the longer-lived back stack entry and
                    // handle the same result more than once.
                    viewLifecycleOwner.lifecycle.addObserver(
                        LifecycleEventObserver { _, viewEvent ->
                            if (viewEvent == Lifecycle.Event.ON_DESTROY) {
                                navBackStackEntry.lifecycle.removeObserver(entryObserver)
                            }
                        },
                    )
                }

                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // Check if there is data waiting for us
                        if (navBackStackEntry.savedStateHandle.contains("bank_account_details")) {
                            val inputData = navBackStackEntry.savedStateHandle.get<Bundle>(
                                "bank_account_details",
                            )

                            // The key is removed before processing. ON_RESUME fires on every
                            // return to this screen, and a stale bundle would otherwise trigger
                            // the deletion again.
                            navBackStackEntry.savedStateHandle.remove<Bundle>(
                                "bank_account_details",
                            )
                            inputData?.let {
                                // Process the data
                                UIThreadHandler.runOnUIThread {
                                    val bankAccountId =
                                        inputData.getString("delete_account_id", "") ?: ""
                                    ProgressBarUtility.showProgress(requireContext())
                                    val accountsType =
                                        inputData.getString("accounts_type", "") ?: ""
                                    val isLastAccount = inputData.getBoolean("is_last_account", false)

                                    // Sets a shared flag in Utils before deleting, so that code
                                    // elsewhere reading it knows the account list has changed.
                                    Utils.shouldCallFtmAccountAPI = true
                                    deleteAccount(bankAccountId, isLastAccount, accountsType)
                                }
                            }
                        }

                    }
                }
            },
        )

        // in-case of transaction filter bundle
        val transactionFilterBackStackEntry: NavBackStackEntry? = navController.currentBackStackEntry
        // Uses the same back stack entry and the same register, unregister and consume-once
        // pattern as the removal observer, but for the "transaction_filter_data" bundle written by
        // the filter sheet.
        transactionFilterBackStackEntry?.lifecycle?.addObserver(
            object : LifecycleEventObserver {
                init {
                    val entryObserver = this
                    viewLifecycleOwner.lifecycle.addObserver(
                        LifecycleEventObserver { _, viewEvent ->
                            if (viewEvent == Lifecycle.Event.ON_DESTROY) {
                                transactionFilterBackStackEntry.lifecycle.removeObserver(entryObserver)
                            }
                        },
                    )
                }

                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // Check if there is data waiting for us
                        if (transactionFilterBackStackEntry.savedStateHandle.contains(
                                "transaction_filter_data",
                            )
                        ) {
                            val transactionFilterData = transactionFilterBackStackEntry.savedStateHandle.get<Bundle>(
                                "transaction_filter_data",
                            )
                            transactionFilterBackStackEntry.savedStateHandle.remove<Bundle>(
                                "transaction_filter_data",
                            )
                            transactionFilterData?.let {
                                UIThreadHandler.runOnUIThread {
                                    applyTransactionFilter(transactionFilterData)
                                }
                            }
                        }
                    }
                }
            },
        )

        // retry the account removal once the internet connection is back
        val navBackStack = navController.currentBackStackEntry
        // Unlike the other two results, this one is watched as LiveData bound to the view
        // lifecycle. It reacts whenever the no-internet screen sets "NO_INTERNET_BUNDLE", not only
        // on resume.
        val liveData = navBackStack?.savedStateHandle?.getLiveData<Bundle>(
            "NO_INTERNET_BUNDLE",
        )
        liveData?.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                val isInternetRestored = result.getBoolean(
                    "NET_AVAILABLE",
                    false,
                )
                if (isInternetRestored) {
                    val bankAccountId = result.getString(
                        "EXTRA_DATA",
                        "",
                    )
                    // The bundle is removed only when the connection is reported back, so a result
                    // with "NET_AVAILABLE" false stays in the handle.
                    val backStackEntry = findNavController().currentBackStackEntry
                    backStackEntry?.savedStateHandle?.remove<Bundle>(
                        "NO_INTERNET_BUNDLE",
                    )

                    // An empty or missing "EXTRA_DATA" id means there is nothing to retry.
                    if (!bankAccountId.isNullOrEmpty()) {
                        // The retry treats the account as the last one when only one account was
                        // listed, and passes the type that was saved into filterType when going
                        // offline.
                        deleteAccount(bankAccountId, accountListSize == 1, filterType)
                    }
                }
            }
        }
        // Starts the first page load for the selected account. If no account argument was given,
        // the list is empty and loadTransactions falls back to that same empty list.
        loadTransactionsForAccounts(accountsList)
        trackScreenView(filterType)
    }

    /**
     * Turns on WINDOW_FLAG_SECURE for this screen. Every other feature keeps BaseFragment's
     * answer.
     */
    override fun isFeatureEnabled(fragmentFeature: FragmentFeature): Boolean {
        return when (fragmentFeature) {
            FragmentFeature.WINDOW_FLAG_SECURE -> {
                true
            }
            else -> super.isFeatureEnabled(fragmentFeature)
        }
    }

    fun navigateBack() {
        findNavController().popBackStack()
    }

    /**
     * Builds the pop-up's input. "last_account" versus "account" follows accountListSize == 1, and
     * filterType travels along as "accounts_type" so it comes back in the pop-up's result bundle.
     */
    fun navigateToRemoveAccountPopUp() {
        val bundle = Bundle().apply {
            putString("remove_account_id", selectedAccount?.id.toString())
            if (accountListSize == 1) {
                putString("remove_account_type", "last_account")
            } else {
                putString("remove_account_type", "account")
            }
            putString("accounts_type", filterType)
        }
        findNavController().navigate(R.id.removeAccountPopUp, bundle)
    }

    /**
     * Handles the filter sheet's result. It resets paging to offset 0 with a 50-row limit and
     * clears both the local list and the view model's filter before loading with the new
     * selection.
     */
    private fun applyTransactionFilter(transactionFilterData: Bundle) {
        transactionsList.clear()
        viewModel.clearFilterTransactionData()

        pageLimit = 50
        currentOffset = 0

        try {
            // Both casts throw if the bundle lacks the key or holds another type. The catch below
            // then only logs, leaving the list cleared and nothing reloaded.
            val selectedAccountsIds =
                transactionFilterData.getSerializable("transaction_account_ids") as ArrayList<String>
            val selectedAccountsNames =
                transactionFilterData.getSerializable("transaction_account_names") as ArrayList<String>
            val transactionDateRangeName =
                transactionFilterData.getString("transaction_date_range")
            val transactionDateRangeIndex =
                transactionFilterData.getInt("transaction_date_index")
            // The bundle's date index becomes the start date. The end date comes from the view
            // model with no index, so only the start of the range changes with the filter.
            val fromDate = viewModel.getTransactionFromDate(transactionDateRangeIndex)
            val toDate = viewModel.getTransactionToDate()
            ProgressBarUtility.showProgress(requireContext())
            val filterTransactionData = AccountDetailViewModel.AccountFilterTransactionData(
                selectedAccountsIds,
                selectedAccountsNames,
                transactionDateRangeName.toString(),
                transactionDateRangeIndex,
            )
            // The filter is stored in the view model before loading so the UI can show the chosen
            // accounts and range.
            viewModel.setTransactionFilterData(filterTransactionData)
            loadTransactions(selectedAccountsIds, 0, pageLimit, fromDate, toDate)
        } catch (e: Exception) {
            McLog.d(TAG, "error :" + e.message)
        }
    }

    /**
     * Removes an account when online and navigates according to the outcome. When offline, it
     * sends the user to the no-internet screen, whose result is picked up by the LiveData observer
     * in onViewCreated to call this again.
     */
    private fun deleteAccount(
        bankAccountId: String,
        isLastAccount: Boolean,
        accountsType: String,
    ) {
        val context = requireContext()
        if (commonPhoneUtils.isConnectedToInternet(context)) {
            val accountsLiveData = viewModel.deleteBankAccount(bankAccountId)

            // The observer lives as long as the view. Each emission of the returned LiveData
            // repeats the navigation and analytics below.
            accountsLiveData.observe(viewLifecycleOwner) { result ->
                val status = result.getString(
                    "status",
                    "",
                )

                if (status == "SUCCESS") {
                    ProgressBarUtility.hideProgress()

                    // Removing the last account publishes EventSyncEntitlement and goes to the
                    // home screen with "DEFAULT". Any other removal shows a confirmation snackbar
                    // and pops back to the previous screen.
                    if (isLastAccount) {
                        EventSyncEntitlement().publish()
                        val navController = findNavController()
                        val homeScreenNavigationHelper =
                            HomeScreenNavigationHelper(requireActivity().application)
                        homeScreenNavigationHelper.navigateToHomeScreen(
                            navController,
                            "DEFAULT",
                        )
                    } else {
                        SnackBarUtility.show(
                            requireView(),
                            getString(R.string.remove_bank_account_toast_text),
                            Snackbar.LENGTH_SHORT,
                            isError = false,
                            isFtmToast = true,
                        )
                        findNavController().popBackStack()
                    }
                    trackAccountTypeScreen(filterType)
                    trackRemoveSuccess("remove_account", isLastAccount)
                } else {
                    SnackBarUtility.show(
                        requireView(),
                        getString(R.string.account_delete_went_wrong_error_msg),
                        Snackbar.LENGTH_SHORT,
                        isError = false,
                        isFtmToast = true,
                    )

                    // A failed removal still leaves this screen, after showing the error snackbar.
                    findNavController().popBackStack()

                    // Code and message are joined with no separator for analytics, so the defaults
                    // give "1001FAILURE".
                    val errorCode = result.getString(
                        "error_code",
                        "1001",
                    )

                    val errorMsg = result.getString(
                        "error_msg",
                        "FAILURE",
                    )

                    trackRemoveFailure("remove_account", isLastAccount, "$errorCode$errorMsg")
                    ProgressBarUtility.hideProgress()
                }
            }
        } else {
            ProgressBarUtility.hideProgress()

            // Saves the type now because the retry only gets the account id back from the
            // no-internet screen. It reads the type from filterType instead.
            filterType = accountsType

            // No Internet Screen Navigation
            val toolBarTitle = getString(R.string.financial_monitoring_toolbar_title)
            // The no-internet URI is filled with the toolbar title and the account id, in that
            // order. The id is what later returns as "EXTRA_DATA".
            val safeParams =
                arrayOf(toolBarTitle, bankAccountId)
            findNavController().navigate(
                NavigationUri.URI_NO_INTERNET.getUri(*safeParams),
            )
        }
    }

    /**
     * Starts a fresh, unfiltered load: it clears the list, resets pageLimit to 50 and requests
     * offset 0 for date index 1 to the view model's end date.
     */
    private fun loadTransactionsForAccounts(accounts: List<Accounts>) {
        // Reset transactions list
        transactionsList.clear()
        pageLimit = 50
        val accountsList = ArrayList<String>()

        for (account in accounts) {
            accountsList.add(account.id.toString())
        }

        val fromDate = viewModel.getTransactionFromDate(1)
        val toDate = viewModel.getTransactionToDate()
        loadTransactions(accountsList, 0, pageLimit, fromDate, toDate)
    }

    /**
     * Central loader used by every path. It records the query for paging, calls the view model
     * and, on success, appends the page, publishes the whole list and then requests the suspicious
     * count for the same range and accounts.
     */
    private fun loadTransactions(
        accountIdList: ArrayList<String>,
        skipValue: Int,
        topValue: Int,
        fromDate: String,
        toDate: String,
    ) {
        try {
            // accountIds keeps a reference to the same list object, so filling an empty list just
            // below also fills the stored ids used by the next page request.
            this.accountIds = accountIdList
            this.currentOffset = skipValue
            this.pageSize = topValue
            this.fromDate = fromDate
            this.toDate = toDate
            // An empty id list, which happens when a filter selects only a date, falls back to the
            // ids in accountsList.
            if (accountIdList.isEmpty()) {
                for (account in accountsList) {
                    accountIdList.add(account.id.toString())
                }
            }

            // An empty start date means no date was chosen, so date index 1 is used. The stored
            // fromDate stays empty, and later pages fall back the same way.
            val fromDateValue = if (fromDate.isEmpty()) {
                viewModel.getTransactionFromDate(1)
            } else {
                fromDate
            }

            val accountsLiveData = viewModel.getFTMTransactionsList(
                accountIds = accountIdList,
                skipValue = skipValue,
                topValue = topValue,
                fromDate = fromDateValue,
                toDate = toDate,
            )

            // Every response appends to transactionsList rather than replacing it. Callers that
            // start a new query must clear the list first, as the reset paths above do.
            accountsLiveData.observe(viewLifecycleOwner) { result ->
                val status = result.getString(
                    "status",
                    "",
                )

                if (status == "SUCCESS") {
                    val responseData = result.getString(
                        "response",
                        "{}",
                    )

                    val response = Gson().fromJson(
                        responseData,
                        FtmTransactionsListResponse::class.java,
                    )

                    // Overwritten on every successful page. For example, with a total of 120 the
                    // first page (offset 0, limit 50) allows two more fetches, at offsets 50 and
                    // 100, before paging stops.
                    totalTransactionCount = response.totalCount!!
                    transactionsList.addAll(response.transactions)

                    McLog.d(
                        "PageNation",
                        "transactions_list : ${response.transactions.size}  : transactions_total_count : ${response.totalCount} all_transaction_list : ${transactionsList.size}",
                    )

                    viewModel.bindAccountsTransactionsList(transactionsList)

                    // Call Suspicious Transactions Count API
                    bindSuspiciousTransactionsCount(fromDateValue, toDate, accountIdList)

                    // The spinner is hidden on both success and failure, so a failed load does not
                    // leave it showing.
                    ProgressBarUtility.hideProgress()
                } else {
                    ProgressBarUtility.hideProgress()
                }
            }
        } catch (e: Exception) {
            McLog.d(TAG, "error :" + e.message)
        }
    }

    private fun bindSuspiciousTransactionsCount(
        fromDate: String,
        toDate: String,
        accountIdList: ArrayList<String>,
    ) {
        // The view model takes the ids as one comma-separated string, such as "a,b" for two
        // accounts.
        val accountIds = accountIdList.joinToString(",")
        val accountsLiveData = viewModel.fetchSuspiciousTransactionsCount(
            fromDate = fromDate,
            toDate = toDate,
            accountIds = accountIds,
        )

        accountsLiveData.observe(viewLifecycleOwner) { result ->
            val status = result.getString(
                "status",
                "",
            )

            if (status == "SUCCESS") {
                val responseData = result.getString(
                    "response",
                    "{}",
                )
                // The raw JSON response text is passed on as is. Parsing it is left to the view
                // model.
                viewModel.setSuspiciousAccountsCount(responseData)
            } else if (status == "FAILURE") {
                val errorCode = result.getString(
                    "error_code",
                    "1001",
                )

                val errorMsg = result.getString(
                    "error_msg",
                    "FAILURE",
                )
            }
        }
    }

    /**
     * Called when the user taps a filter chip in the Compose UI. The view model returns the
     * remaining filter entries; DATE entries set the start date from their id as an index, and all
     * others count as account ids.
     */
    override fun selectTransactionFilterItem(
        itemIndex: Int,
        filterTransactionModel: AccountDetailViewModel.AccountFilterTransactionModel,
    ) {
        transactionsList.clear()
        pageLimit = 50

        val filterTransactionAccounts = viewModel.updateTransactionFilterData(
            itemIndex,
            filterTransactionModel,
        )

        // collect the selected account ids and the date filter
        val filterIds = arrayListOf<String>()
        // Stays empty when no DATE entry remains, which makes loadTransactions use date index 1.
        var filterFromDate = ""

        for (filterTransactionAccount in filterTransactionAccounts) {
            if (filterTransactionAccount.filterType ==
                AccountDetailViewModel.AccountFilterType.DATE
            ) {
                filterFromDate =
                    viewModel.getTransactionFromDate(
                        filterTransactionAccount.filterId.toInt(),
                    )
            } else {
                filterIds.add(filterTransactionAccount.filterId)
            }
        }

        val filterToDate = viewModel.getTransactionToDate()
        ProgressBarUtility.showProgress(requireContext())
        // A fresh query from offset 0 with 50 rows. loadTransactions resets currentOffset, and
        // pageLimit was reset above, so paging restarts.
        loadTransactions(ArrayList(filterIds), 0, 50, filterFromDate, filterToDate)
    }

    override fun transactionItemClick(
        transactions: Transactions,
        account: Accounts,
    ) {
        McLog.d(TAG, "transactionItemClick--started")
        // Navigates to the transaction details screen with the transaction and account as
        // parcelables. The bank base URL is added only when provider icons have been loaded.
        val route = R.id.action_accountDetailFragment_to_financialTransactionsDetailsFragment
        val popUpToId = R.id.financialTransactionsDetailsFragment

        if (requireContext() == null) {
            return
        }

        val bundle = Bundle()
        bundle.putParcelable("ftm_transaction_item_key", transactions)
        bundle.putParcelable("ftm_bank_account_item_key", account)
        viewModel.bankProviderIconsValue.value?.let {
            bundle.putString("ftm_bank_base_url_key", it.baseUrl)
        }

        val navController = findNavController()
        NavigationHelper.navigate(
            navController,
            route,
            popUpToId,
            bundle,
        )
    }

    /**
     * Records which card was tapped, suspicious or not, then opens the same explanation bottom
     * sheet in either case.
     */
    override fun suspiciousCardItemClicked(isSuspicious: Boolean) {
        if (isSuspicious) {
            trackClickEvent("suspicious_transactions")
        } else {
            trackClickEvent("no_suspicious_transactions")
        }
        findNavController().navigate(R.id.suspiciousTransactionsDescBottomSheet)
    }

    /**
     * Called by the UI when the list nears its end. The index and size arguments are only logged;
     * whether to fetch depends solely on totalTransactionCount exceeding pageLimit.
     */
    override fun fetchMoreTransactionsList(index: Int, transactionsListSize: Int) {
        if (totalTransactionCount > pageLimit) {
            McLog.d(
                "PageNation",
                "fetchMoreTransactionsList_bindTransactionsList $transactionsListSize",
            )

            // pageLimit grows by one page, and the request repeats the stored accounts and dates
            // at the next offset. For example, from 0 to 50, the new results being appended to the
            // existing list.
            pageLimit += 50
            loadTransactions(
                accountIds,
                currentOffset + 50,
                50,
                fromDate,
                toDate,
            )
        }
    }

    /**
     * Opens the filter sheet preset to this one account. FTM_FILTER_NAME tells the sheet which
     * screen triggered it, and its result returns through "transaction_filter_data".
     */
    override fun filterAccountTransactions(bankAccount: Accounts) {
        val selectedAccount = ArrayList<Accounts>()
        selectedAccount.add(bankAccount)

        val bundle = Bundle()
        bundle.putString(
            "ftm_filter_trigger_type",
            FTM_FILTER_NAME,
        )
        bundle.putParcelableArrayList(
            "ftm_transactions_accounts_list",
            selectedAccount,
        )

        findNavController().navigate(
            R.id.filterTransactionsBottomSheet,
            bundle,
        )
    }

    /**
     * Despite the name, this starts reconnection: it opens the fast links screen with the account
     * and a "refresh" key, and logs "reconnect_account".
     */
    override fun disconnectBankAccount(
        account: Accounts,
    ) {
        val bundle = Bundle()
        val route = R.id.action_accountDetailFragment_to_transactionMonitoringFastLinksFragment
        val popUpToId = R.id.transactionMonitoringFastLinksFragment

        bundle.putParcelable("ftm_bank_account_item", account)
        bundle.putString("ftm_fast_link_refresh_key", "refresh")

        val navController = findNavController()
        NavigationHelper.navigate(
            navController,
            route,
            popUpToId,
            bundle,
        )

        trackClickEvent("reconnect_account")
    }

    override fun linkMoreAccounts() {
        trackClickEvent("add_more_accounts")
        findNavController().navigate(
            NavigationUri.URI_TRANSACTION_MONITORING_FAST_LINKS_FRAGMENT.getUri(),
        )
    }

    /**
     * Shared click event for this screen. Only the action label changes between calls.
     */
    private fun trackClickEvent(label: String) {
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_accounts_click",
            category1 = "engagement",
            hitTrigger = "id_protection",
            hitScreenName = "ftm_accounts_details",
            result = "success",
            actionLabel = label,
        ).publish()
    }

    /**
     * Reports the screen view using the account type string from the arguments as the details.
     */
    private fun trackScreenView(cardName: String) {
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = "ftm_accounts_details",
            screenType = "accounts",
            screenDetails = cardName,
        ).publish()
    }

    /**
     * Maps the account type to an analytics screen name. Any other value, including the default
     * "na", is reported with an empty name.
     */
    fun trackAccountTypeScreen(screenType: String) {
        val label = when (screenType) {
            "bank" -> "ftm_accounts_cash"
            "credit_card" -> "ftm_accounts_credit"
            "loan" -> "ftm_accounts_loans"
            "investment" -> "ftm_accounts_investment"
            else -> ""
        }
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = label,
            screenType = "accounts",
            screenOrCard = "card",
        ).publish()
    }

    /**
     * Removing the last account via "remove_account" is reported as "remove_and_unenroll". Every
     * other case reports the given label.
     */
    fun trackRemoveSuccess(label: String, isLastAccount: Boolean) {
        if (isLastAccount && label == "remove_account") {
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_accounts_click",
                category1 = "engagement",
                hitTrigger = "id_protection",
                hitScreenName = "ftm_remove_accounts_popup",
                result = "success",
                actionLabel = "remove_and_unenroll",
            ).publish()
        } else {
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_accounts_click",
                category1 = "engagement",
                hitTrigger = "id_protection",
                hitScreenName = "ftm_remove_accounts_popup",
                result = "success",
                actionLabel = label,
            ).publish()
        }
    }

    /**
     * Mirrors trackRemoveSuccess with a failure result, and adds the joined error code and message
     * as result details.
     */
    fun trackRemoveFailure(label: String, isLastAccount: Boolean, hitResultDetail: String) {
        if (isLastAccount && label == "remove_account") {
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_accounts_click",
                category1 = "engagement",
                hitTrigger = "id_protection",
                hitScreenName = "ftm_remove_accounts_popup",
                result = "failure",
                resultDetails = hitResultDetail,
                actionLabel = "remove_and_unenroll",
            ).publish()
        } else {
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_accounts_click",
                category1 = "engagement",
                hitTrigger = "id_protection",
                hitScreenName = "ftm_remove_accounts_popup",
                result = "failure",
                resultDetails = hitResultDetail,
                actionLabel = label,
            ).publish()
        }
    }

    companion object {
        const val TAG = "AccountDetailFragment"
        const val FTM_FILTER_NAME = "account_details"
    }
}
