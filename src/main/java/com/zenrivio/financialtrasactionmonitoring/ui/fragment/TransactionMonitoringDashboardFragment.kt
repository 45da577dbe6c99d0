/*
 * Hosts the financial transaction monitoring dashboard as a Compose screen and drives its data
 * loading through a view model shared with the activity. On first view creation it loads the
 * linked accounts, and that result starts provider icon loading, the first page of transactions
 * and the new-accounts count. Transaction pages collect in a local list, which filters and the
 * suspicious toggle reset and scrolling extends. A pull-to-refresh asks the server to refresh all
 * accounts, then a countdown timer polls provider account status until the view model reports
 * nothing left to update or time runs out. Each network call returns a LiveData of a Bundle with a
 * "status" key and, on success, a JSON "response" parsed with Gson.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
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
import com.google.gson.Gson
import com.zenrivio.android.concurrent.UIThreadHandler
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.AccountInsights
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FTMNewAccountsResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmAccountsResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmTransactionsListResponse
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmProviderAccountsResponseModel
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.TransactionMonitoringDashboardViewModel
import com.zenrivio.financialtrasactionmonitoring.util.BankProviderIconsUtils
import com.zenrivio.financialtrasactionmonitoring.util.Utils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements TransactionDashboardInterfaceImpl so the Compose content can call back for clicks,
 * filters and paging. Implements IRefreshAccountsListener so the view model can ask it to run a
 * refresh through doAccountsRefresh.
 */
class TransactionMonitoringDashboardFragment : BaseFragment() , TransactionDashboardInterfaceImpl,
    TransactionMonitoringDashboardViewModel.IRefreshAccountsListener {

    /**
     * Holds this fragment itself, set in onCreate, and is handed to the Compose content in
     * onCreateView, so onCreate must have run before the view is built.
     */
    private lateinit var transactionDashboardInterfaceImpl : TransactionDashboardInterfaceImpl

    /**
     * Set to true by showSuspiciousTransactions and passed to the suspicious count request as its
     * toggle flag; nothing here sets it back to false.
     */
    private var showSuspiciousOnly = false
    /**
     * Total transaction count reported by the last successful page, or 0 when the response has
     * none; fetchMoreTransactionsList compares it with pageLimit to decide whether another page
     * exists.
     */
    private var totalTransactionsCount : Int = 0
    /**
     * Number of transactions requested so far for the current query; reset to 50 whenever the list
     * is cleared and raised by 50 for each extra page.
     */
    private var pageLimit = 50
    private var pageSize : Int = 50
    /**
     * Offset of the last page requested; the next page asks for skipCount + 50.
     */
    private var skipCount = 0
    /**
     * The account ids of the last transaction request, kept with fromDate and toDate below so
     * paging and the suspicious toggle can repeat the same query.
     */
    private var accountIds : ArrayList<String> = ArrayList()
    private var fromDate : String = ""
    private var toDate : String = ""

    /**
     * Collects every page of the current query; cleared before a new query and handed whole to the
     * view model after each page arrives.
     */
    private var transactionsList=ArrayList<Transactions>()
    /**
     * Icons collected by loadProviderIcons from cache or network; it is appended to and
     * republished to the view model after each addition.
     */
    private var bankProviderIcons: MutableList<FtmProviderIconResponse> = arrayListOf()

    private var suspiciousFilterOn : Boolean = true
    /**
     * Date range index of the last applied filter, 1 by default; paging and the suspicious toggle
     * reuse it when they repeat the query.
     */
    private var selectedDateRangeIndex : Int = 1

    @Inject
    internal lateinit var mViewModelFactory : ViewModelProvider.Factory
    internal lateinit var viewModel: TransactionMonitoringDashboardViewModel

    @Inject
    lateinit var commonPhoneUtils: CommonPhoneUtils

    @Inject
    internal lateinit var mAppStateManager: AppStateManager

    /**
     * The single polling timer of a running refresh; it is cancelled and set to null on success,
     * failure, timeout and in onDestroy, so the next refresh builds a new one.
     */
    private var refreshTimer: CountDownTimer? = null
    /**
     * Counts calls to fetchProviderAccounts for logging only.
     */
    private var providerAccountsCallCount = 0
    /**
     * Start and end times of a pull-to-refresh, sent with the completion analytics.
     */
    var tStart: Long = System.currentTimeMillis()
    var tEnd: Long = System.currentTimeMillis()
    /**
     * Last value returned by viewModel.updateRefreshAccountsUpdated; the polling timer treats 0 as
     * every account refreshed. It starts at -1 so the first tick always polls, and it keeps its
     * last value between refreshes.
     */
    var dashBoardAllowUpdateProviderAccountsCount = -1

    companion object {
        const val TAG = "TransactionMonitoringDashboardFragment"
        /**
         * Trigger type handed to the filter bottom sheet.
         */
        const val FTM_FILTER_NAME = "dashboard_transaction"
        /**
         * Action name given to the no-internet screen and checked when that screen's result comes
         * back, so only a refresh cut short by lost connectivity is retried.
         */
        const val FTM_BANK_ACCOUNTS_REFRESH_LIST = "FTM_BANK_ACCOUNTS_REFRESH_LIST"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before the view model lookup below, because the lookup reads the
        // injected factory.
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProvider(requireActivity(), mViewModelFactory).get(TransactionMonitoringDashboardViewModel::class.java)
        transactionDashboardInterfaceImpl = this

        // The view model is activity scoped and may keep state from an earlier visit, so the tab,
        // refresh counters and refresh status are reset here.
        viewModel.selectedTabIndexValue.value = 0
        viewModel.refreshAccountIntervalCounter = 0
        viewModel.allowUpdateProviderAccountsCount = 0
        viewModel.ftmRefreshAllAccountsSuccessStatus = false
        // Lets the view model call doAccountsRefresh on this fragment.
        viewModel.setIRefreshAccountListener(this)
        // Makes the next onViewCreated load the accounts; onViewCreated clears it again, so a view
        // recreated from the back stack keeps the loaded data instead of fetching it again.
        Utils.shouldCallFtmAccountAPI = true
    }


    /**
     * Sets up the screen in a fixed order: the tab from the arguments, plan metadata, a one-time
     * accounts load, listeners for results left by other screens, then screen analytics.
     * Everything sits in one try block, so an exception in an early step, such as a non-numeric
     * tab index, skips all later steps and is only logged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // Block screenshots of this screen
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            arguments?.let {
                // The tab index arrives as a string. A missing value counts as 0 and keeps the
                // default tab, while "1", for example, selects tab 1 and sends the transactions
                // screen event.
                val index = (it.getString("ftmtabindex") ?: "0").toInt()
                if(index>0){
                    setSelectedTabIndex(index)
                }
            }
            // Removed so that a later view recreation with the same arguments does not jump back
            // to that tab.
            arguments?.remove("ftmtabindex")
            viewModel.getFeaturesPlanMetaData()
            if (Utils.shouldCallFtmAccountAPI == true) {
                // Clears any filter left in the activity-scoped view model before the first
                // accounts load.
                viewModel.clearFilterTransactionData()
                fetchFtmAccounts()
                Utils.shouldCallFtmAccountAPI = false
            }

            // Captured once so the observers below watch this entry's lifecycle and saved state,
            // not whatever entry is current later.
            val navBackStackEntry = findNavController().currentBackStackEntry

            // Runs when this entry resumes with the TRIGGER_REFRESH_BANK_ACCOUNTS key left by
            // another screen. It marks the refresh as started, clears the previous success state
            // and starts a refresh.
            val triggerRefreshObserver =
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME &&
                        navBackStackEntry?.savedStateHandle?.contains("TRIGGER_REFRESH_BANK_ACCOUNTS") == true) {
                        viewModel.isRefreshDone.value = true
                        viewModel.ftmRefreshAllAccountsSuccessStatus = false
                        viewModel.ftmRefreshAllAccountsSuccessValue.value = false
                        refreshAccounts()
                        // The key is removed after handling so the refresh fires once per request
                        // rather than on every resume.
                        navBackStackEntry?.savedStateHandle?.remove<Boolean>("TRIGGER_REFRESH_BANK_ACCOUNTS")
                    }
                }
            navBackStackEntry?.lifecycle?.addObserver(triggerRefreshObserver)

            // Runs when another screen leaves GO_HOME_REFRESH_BANK_ACCOUNTS and asks for a full
            // reload.
            val goHomeRefreshObserver =
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME &&
                        navBackStackEntry?.savedStateHandle?.contains("GO_HOME_REFRESH_BANK_ACCOUNTS") == true) {

                        // The stored query and pages are reset before the accounts reload, and
                        // that reload in turn fetches the first page of transactions again.
                        accountIds= ArrayList()
                        transactionsList= ArrayList()
                        skipCount=0
                        fetchFtmAccounts()

                        navBackStackEntry?.savedStateHandle?.remove<Boolean>("GO_HOME_REFRESH_BANK_ACCOUNTS")
                    }
                }
            navBackStackEntry?.lifecycle?.addObserver(goHomeRefreshObserver)
            // The back stack entry outlives this view, so both observers are removed when the view
            // is destroyed. Without this, each recreated view would add another pair and refresh
            // more than once.
            viewLifecycleOwner.lifecycle.addObserver(
                LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        navBackStackEntry?.lifecycle?.removeObserver(triggerRefreshObserver)
                        navBackStackEntry?.lifecycle?.removeObserver(goHomeRefreshObserver)
                    }
                }
            )

            // Receives the result of the no-internet screen opened by refreshAccounts. The refresh
            // is retried only when that result reports the network as available and names
            // FTM_BANK_ACCOUNTS_REFRESH_LIST.
            navBackStackEntry?.savedStateHandle?.getLiveData<Bundle?>("NO_INTERNET_BUNDLE")
                ?.observe(viewLifecycleOwner) { resultBundle: Bundle? ->
                    resultBundle?.let {
                        val netAvailable = it.getBoolean("NET_AVAILABLE", false)
                        if (netAvailable) {
                            val actionName = it.getString("EXTRA_DATA", "")
                            // The bundle is removed before acting on it so the same result is
                            // handled only once.
                            findNavController().currentBackStackEntry?.savedStateHandle?.remove<Bundle?>("NO_INTERNET_BUNDLE")
                            if(actionName == FTM_BANK_ACCOUNTS_REFRESH_LIST){
                                refreshAccounts()
                            }
                        }
                    }
                }

            // Screen events for every tab are sent on each view creation.
            viewModel.sendFTMTransactionsScreenAnalytics("na")
            viewModel.sendFTMSummaryScreenAnalytics("ftm_summary", screenType = "summary", cardName = "add_more_accounts")
            viewModel.sendFTMAccountsScreenAnalytics("ftm_accounts")
            viewModel.sendFTMAccountsScreenAnalytics("ftm_accounts", "total_balance")

            // The add-more-accounts card event is sent only when the new accounts count is 0 or
            // below.
            if(viewModel.newAccountsCountValue.value.toInt() <= 0) {
                viewModel.sendFTMAccountsScreenAnalytics("ftm_accounts", "add_more_accounts", "card")
            }

            viewModel.sendFTMSuspiciousTransactionsScreenAnalytics("suspicious_txn_on")
            viewModel.sendCardPromptedEvent()

        } catch (e: Exception) {
            McLog.d(TAG, "error :${e.message}")
        }
    }

    /**
     * Returns a ComposeView whose content receives the view model, the navigation callbacks as
     * function references and this fragment as the dashboard interface.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply{
        this.setContent {
            TransactionMonitoringDashboardCompose(requireContext().resources,
                viewModel,
                this@TransactionMonitoringDashboardFragment::navigateHome,
                this@TransactionMonitoringDashboardFragment::navigateToSettings,
                this@TransactionMonitoringDashboardFragment::navigateToAccountSummaryInfo,
                transactionDashboardInterfaceImpl)
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The back handler is registered with viewLifecycleOwner so it is dropped with the view;
        // back always goes to the home screen instead of popping to the previous destination.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateHome()
            }
        })
    }

    internal fun navigateToSettings(){
        findNavController().navigate(R.id.transactionMonitoringSettingsFragment)
    }

    internal fun navigateToAccountSummaryInfo(){
        findNavController().navigate(R.id.accountSummaryInfoBottomSheet)
    }

    /**
     * Starts a new filtered query from a bundle that holds account ids, account names, a date
     * range label and a date index. The list and paging are reset before parsing. If a key is
     * missing or holds the wrong type, the unchecked casts throw, the error is logged and no
     * request is made.
     */
    internal fun applyTransactionFilter(transactionFilterData: Bundle) {
        transactionsList.clear()
        pageLimit = 50
        skipCount = 0
        viewModel.sendFTMTransactionsScreenAnalytics("na", "card")
        try {
            val filterAccountIds = transactionFilterData.getSerializable("transaction_account_ids") as ArrayList<String>
            val filterAccountNames = transactionFilterData.getSerializable("transaction_account_names") as ArrayList<String>
            val dateRange = transactionFilterData.getString("transaction_date_range")
            val dateIndex = transactionFilterData.getInt("transaction_date_index")
            selectedDateRangeIndex = dateIndex
            // The start date comes from the date index and the end date from the view model. The
            // filter is stored in the view model before the request.
            val fromDateInfo = viewModel.getTransactionFromDate(dateIndex)
            val toDateInfo = viewModel.getTransactionToDate()
            val filterData = TransactionMonitoringDashboardViewModel.FilterTransactionData(filterAccountIds,
                filterAccountNames, dateRange.toString(), dateIndex)
            viewModel.setTransactionFilterData(filterData)
            // Requests the first 50 with progress shown and flagged as a filter event, so a
            // failure publishes the filter popup event instead of the tab failure event.
            fetchTransactions(filterAccountIds, skip = 0, top = pageLimit, fromDateInfo, toDateInfo,
                shouldUpdateTransactionsData = false, shouldShowProgress = true, isFromApplyFilterEvent = true,
                selectedDateRangeIndex = dateIndex)
        } catch (e: Exception) {
            McLog.d(TAG, "error :${e.message}")
        }
    }

    /**
     * Cancels the polling timer so its ticks stop reaching a destroyed fragment. Also clears the
     * refresh flag in the activity-scoped view model so a new dashboard does not start with a
     * refresh shown as running.
     */
    override fun onDestroy() {
        super.onDestroy()
        try{
            viewModel.isRefreshDone.value = false
            refreshTimer?.let {
                it.cancel()
                refreshTimer = null
            }
        }
        catch (exception: Exception){
            McLog.d(TAG, "error :${exception.message}")
        }
    }

    /**
     * Opens transaction details with the transaction and its account. The provider base URL is
     * added only when a loaded icon entry has the same provider id; the first match is used, and
     * with no match the key is left out.
     */
    internal fun navigateToTransactionDetails(transactionItem: Transactions, bankAccountItem: Accounts){
        val bundle = Bundle()
        bundle.putParcelable("ftm_transaction_item_key",transactionItem)
        bundle.putParcelable("ftm_bank_account_item_key",bankAccountItem)

        val bankProviderItem = viewModel.bankProviderIconsValue.value.filter{
            it.providerId.toString() == bankAccountItem.providerId
        }
        if(bankProviderItem.isNotEmpty()){
            bundle.putString("ftm_bank_base_url_key",bankProviderItem[0].baseUrl)
        }
        NavigationHelper.navigate(findNavController(),
            R.id.action_transactionMonitoringDashboardFragment_to_financialTransactionsDetailsFragment,
            R.id.financialTransactionsDetailsFragment,bundle)
    }

    /**
     * Starts a pull-to-refresh. When offline it opens the no-internet screen with
     * FTM_BANK_ACCOUNTS_REFRESH_LIST so the result handler in onViewCreated can retry. When online
     * it records the start time, shows the refresh state and asks the server to refresh all
     * accounts. A SUCCESS status starts the polling timer; any other status ends the refresh with
     * an error snackbar and failure analytics.
     */
    private fun refreshAccounts() {
        if(commonPhoneUtils.isConnectedToInternet(requireContext())){
            viewModel.sendPullRefreshStartActionAnalytics()
            viewModel.isRefreshDone.value = true
            viewModel.pullToRefreshTitleValue.value = getString(R.string.refresh_your_accounts)
            tStart = System.currentTimeMillis()
            McLog.d(TAG, "doAccountsRefreshList_called")
            viewModel.getFTMAccountsRefreshList().observe(viewLifecycleOwner) {
                // Any status other than SUCCESS, including a missing one, is handled as a failure.
                if (it.getString("status", "").equals("SUCCESS")) {
                    startRefreshTimer()
                } else {
                    try {
                        viewModel.isRefreshDone.value = false
                        viewModel.ftmRefreshAllAccountsSuccessValue.value = false
                        refreshTimer?.let {
                            // Cancels the timer and clears the reference so the next refresh
                            // starts a new one.
                            it.cancel()
                            refreshTimer = null
                        }
                        viewModel.sendFTMAccountsUnableToRefreshScreenAnalytics()
                        showSnackBar(
                            getString(R.string.unable_to_refresh_multiple_accounts),
                            true
                        )
                        tEnd = System.currentTimeMillis()
                        // The result detail joins the error code and message with no separator,
                        // with 1001 and FAILURE as defaults; for example, code 503 and message
                        // Timeout give 503Timeout.
                        viewModel.sendPullRefreshCompleteActionAnalytics(
                            "${
                                it.getInt(
                                    "error_code",
                                    1001
                                )
                            }" + (it.getString(
                                "error_msg",
                                "FAILURE"
                            )),
                            tStart,
                            tEnd)
                    } catch (e: Exception) {
                        McLog.d(TAG, "error :  ${e.message}")
                    }
                }
            }
        } else{
            findNavController().navigate(NavigationUri.URI_NO_INTERNET.getUri(arrayOf(
                getString(R.string.financial_monitoring_toolbar_title), FTM_BANK_ACCOUNTS_REFRESH_LIST
            )))
        }
    }

    // Polls the provider accounts every 10 seconds and gives up after 25 seconds
    private fun startRefreshTimer() {
        // If a timer already exists, the elvis returns it and the let below restarts that same
        // timer instead of building a second one. CountDownTimer fires its first tick right after
        // start, so with 25000 and 10000 the status is polled at about 0, 10 and 20 seconds before
        // onFinish.
        refreshTimer ?: object : CountDownTimer(25000, 10000) {
            // Reached only if no tick saw a count of 0 within 25 seconds. The refresh is treated
            // as failed and the error snackbar is shown, but the accounts are still reloaded so
            // whatever did update appears.
            override fun onFinish() {
                val activityObj = requireActivity()
                // Work is skipped when the view is gone, because the snackbar uses requireView and
                // the observers use viewLifecycleOwner.
                val viewObj = view
                if (activityObj != null && viewObj != null) {
                    UIThreadHandler.runOnUIThread {
                        viewModel.isRefreshDone.value = false
                        refreshTimer?.cancel()
                        refreshTimer = null
                        viewModel.ftmRefreshAllAccountsSuccessValue.value = false
                        viewModel.sendFTMAccountsUnableToRefreshScreenAnalytics()
                        tEnd = System.currentTimeMillis()
                        showSnackBar(getString(R.string.unable_to_refresh_multiple_accounts),
                            true )
                        McLog.d(TAG, "doFtmProviderAccounts onFinish")
                        // Reloads the accounts even after a timeout so partly refreshed data is
                        // displayed.
                        fetchFtmAccounts()
                    }
                }
            }

            // Each tick reads the count stored by the previous poll. A count of 0 means every
            // account is updated, so the timer stops, success is published, the accounts reload
            // and two success snackbars are shown. Any other value, including the initial -1,
            // starts another provider accounts poll. The poll result arrives asynchronously, so a
            // 0 is acted on one tick later.
            override fun onTick(millisUntilFinished: Long) {
                val activityObj = requireActivity()
                val viewObj = view
                if (activityObj != null && viewObj != null) {
                    UIThreadHandler.runOnUIThread {
                        if(dashBoardAllowUpdateProviderAccountsCount == 0){
                            McLog.d(TAG, "doFtmProviderAccounts : true")
                            viewModel.ftmRefreshAllAccountsSuccessValue.value = true
                            refreshTimer?.cancel()
                            refreshTimer = null
                            viewModel.isRefreshDone.value = false
                            showSnackBar(getString(R.string.refresh_complete_updated_account_toast),
                                false)
                            viewModel.sendFTMAccountsScreenAnalytics("ftm_accounts", "refresh_complete", "card", "na")
                            tEnd = System.currentTimeMillis()
                            viewModel.sendPullRefreshCompleteActionAnalytics(startTime = tStart,
                                endTime = tEnd)
                            // Reloads the accounts so balances and transactions reflect the
                            // refresh.
                            fetchFtmAccounts()

                            showSnackBar(getString(R.string.all_accounts_been_updated),
                                false)
                            viewModel.sendFTMAccountsScreenAnalytics("ftm_accounts", "all_accounts_updated", "card", "na")
                        }
                        else{
                            // While accounts are still pending, the refresh title switches to the
                            // loading text before the next poll.
                            viewModel.pullToRefreshTitleValue.value = getString(R.string.loading_your_accounts)
                            fetchProviderAccounts()
                        }
                    }
                }
            }
        }.let {
            refreshTimer = it
            it.start()
        }
    }

    /**
     * Polls provider account status once. On success with a non-empty providerAccount list, it
     * stores the view model's count of accounts still to update for the next tick. An empty list
     * leaves the previous count in place. Any other status stops the timer and ends the refresh as
     * failed, like the other failure paths.
     */
    private fun fetchProviderAccounts() {
        // The post-increment logs the count before adding one, so the first call logs 0.
        McLog.d(TAG, "doFtmProviderAccounts_called ${ providerAccountsCallCount++}")
        viewModel.fetchProviderAccounts().observe(viewLifecycleOwner) { bundle ->
            val status = bundle.getString("status", "")
            if (status.equals("SUCCESS")) {
                McLog.d(TAG, "doFtmProviderAccounts SUCCESS")
                val response = bundle.getString("response", "{}")
                val ftmProviderAccountsResponse = Gson().fromJson(response, FtmProviderAccountsResponseModel::class.java)
                if(ftmProviderAccountsResponse.providerAccount.isNotEmpty()){
                    dashBoardAllowUpdateProviderAccountsCount = viewModel.updateRefreshAccountsUpdated(ftmProviderAccountsResponse.providerAccount)
                }
            } else {
                try {
                    McLog.d(TAG, "doFtmProviderAccounts failure")
                    viewModel.isRefreshDone.value = false
                    viewModel.ftmRefreshAllAccountsSuccessValue.value = false
                    refreshTimer?.let {
                        it.cancel()
                        refreshTimer = null
                    }
                    viewModel.sendFTMAccountsUnableToRefreshScreenAnalytics()
                    tEnd = System.currentTimeMillis()
                    viewModel.sendPullRefreshCompleteActionAnalytics("${bundle.getInt("error_code", 1001)}" + (bundle.getString("error_msg", "FAILURE")),
                        tStart,
                        tEnd)
                    showSnackBar(getString(R.string.unable_to_refresh_multiple_accounts), true)
                } catch (e: Exception) {
                    McLog.d(TAG, "error : ${e.message}")
                }
            }
        }
    }

    /**
     * Shows the snackbar on the fragment's view. requireView throws once the view is destroyed,
     * which is why the timer callbacks check the view first.
     */
    private fun showSnackBar(message: String, isError: Boolean){
        SnackBarUtility.show(requireView(), message, -1, isError, true)
    }

    /**
     * Loads the linked accounts and starts the follow-up loads from the result. An empty list
     * means nothing is linked: it publishes an entitlement sync event and leaves for the home
     * screen, popping the set-up screen. A non-empty list is bound to the view model, then
     * provider icons, the first page of transactions and the new-accounts count are loaded.
     * FAILURE marks both accounts and transactions as failed and sends a failure event for each of
     * the three tabs; any other status is ignored.
     */
    private fun fetchFtmAccounts() {
        viewModel.getFTMAccountsList().observe(viewLifecycleOwner) {
            val status = it.getString("status", "")
            if (status.equals("SUCCESS")) {
                val response = it.getString("response", "{}")
                val ftmAccountsResponse = Gson().fromJson(response, FtmAccountsResponse::class.java)
                if(ftmAccountsResponse.accounts.isEmpty()){
                    EventSyncEntitlement().publish()
                    val navOption = NavOptions.Builder()
                        .setPopUpTo(R.id.financialMonitoringSetUpFragment, true)
                        .build()
                    HomeScreenNavigationHelper(requireActivity().application).navigateToHomeScreen(
                        findNavController(), "DEFAULT", navOption)
                }
                else{
                    viewModel.bindAllBankAccountsList(ftmAccountsResponse.accounts)
                    viewModel.setAccountsApiResponse("SUCCESS")
                    loadProviderIcons(ftmAccountsResponse.accounts)
                    // The initial page also feeds the summary, which is why
                    // shouldUpdateTransactionsData is true only on this path.
                    fetchTransactionsForAccounts(ftmAccountsResponse.accounts, shouldUpdateTransactionsData = true)
                    observeNewAccountsCount()
                }
            } else if(status.equals("FAILURE")){
                // The code and message are joined with no separator, using 1001 and FAILURE as
                // defaults.
                val errorCode = "${it.getInt("error_code", 1001)}"
                val errorMsg = it.getString("error_msg", "FAILURE")
                viewModel.setAccountsApiResponse("FAILURE")
                viewModel.setTransactionsApiResponse("FAILURE")
                viewModel.sendFTMTabSwitchedFailureActionAnalytics("ftm_accounts", "accounts_tab",
                    errorCode + errorMsg)
                viewModel.sendFTMTabSwitchedFailureActionAnalytics("ftm_summary", "summary_tab",
                    errorCode + errorMsg)
                viewModel.sendFTMTabSwitchedFailureActionAnalytics("ftm_transactions", "transactions_tab",
                    errorCode + errorMsg)
            }
        }
    }

    /**
     * Loads one icon per distinct provider, from the stored cache when present and otherwise from
     * the network. Each result is appended to bankProviderIcons and the whole list is republished,
     * so icons appear as they arrive. A non-numeric providerId throws in toInt, which stops the
     * loop for the remaining providers and is only logged.
     */
    private fun loadProviderIcons(providerAccounts: List<Accounts>){
        try{
            // HashSet.add returns false for an id already seen, so the filter keeps only the first
            // account of each provider; accounts with providers 7, 7 and 9 give two entries.
            val finalProviderList = HashSet<String>()
            // One entry per provider
            val uniqueProviderAccounts = providerAccounts.filter { finalProviderList.add(it.providerId) }

            uniqueProviderAccounts.forEach { accountInfo ->
                if(!BankProviderIconsUtils.isBankProviderIconsAvailable(mAppStateManager,accountInfo.providerId.toInt())) {
                    viewModel.getFTMProviderIcon(accountInfo.providerId.toInt()).
                    observe(viewLifecycleOwner) {
                        val status = it.getString("status", "")
                        if (status.equals("SUCCESS")) {
                            val response = it.getString("response", "{}")
                            val ftmProviderIconResponse = Gson().fromJson(response,
                                FtmProviderIconResponse::class.java)

                            bankProviderIcons.add(ftmProviderIconResponse)
                            // Saves the whole collected list back to storage, not only the new
                            // icon.
                            BankProviderIconsUtils.saveBankProviderIcon(mAppStateManager, bankProviderIcons)
                            viewModel.bankProviderIconsValue.value = bankProviderIcons
                        }
                    }
                }
                else{
                    BankProviderIconsUtils.getBankProviderIcons(mAppStateManager, accountInfo.providerId.toInt())?.let {
                        bankProviderIcons.add(it)
                        viewModel.bankProviderIconsValue.value = bankProviderIcons
                    }
                }
            }
        }
        catch (exception: Exception){
            McLog.d(TAG, "error :${exception.message}")
        }
    }


    /**
     * Requests the suspicious count for the same accounts and start date as the page just loaded,
     * with the ids joined by commas, for example "a1,a2". On success it passes the raw JSON to the
     * view model with the filter and toggle flags, then records the date range index that was
     * counted.
     */
    private fun observeSuspiciousTransactionsCount(fromDateInfo: String, accountsIds: ArrayList<String>, selectedIndexValue: Int, isFromApplyFilter: Boolean, isSwitchToggled: Boolean){
        viewModel.fetchSuspiciousTransactionsCount(
            fromDateInfo,
            viewModel.getTransactionToDate(),
            accountsIds.joinToString(separator = ",")).observe(viewLifecycleOwner) {
            val status = it.getString("status", "")
            if (status.equals("SUCCESS")) {
                val response = it.getString("response", "{}")
                viewModel.setSuspiciousAccountsCount(response, isFromApplyFilter, isSwitchToggled)
                viewModel.setSelectedDateRange(value = selectedIndexValue)
            }
        }
    }

    /**
     * Fetches insights on newly found accounts and passes them to the view model; failures are
     * ignored and leave the previous count.
     */
    private fun observeNewAccountsCount(){
        viewModel.getNewAccountsCount().observe(viewLifecycleOwner) {
            val status = it.getString("status", "")
            if (status.equals("SUCCESS")) {
                val response = it.getString("response", "{}")
                val newAccountsCountResponse = Gson().fromJson(response, FTMNewAccountsResponse::class.java)
                viewModel.setNewAccountsCount(newAccountsCountResponse.insights)
            }
        }
    }

    /**
     * Starts the default query for a freshly loaded account list: all account ids, the first 50,
     * and a start date from index 1. The list is cleared first because fetchTransactions only
     * appends.
     */
    private fun fetchTransactionsForAccounts(accounts: List<Accounts>, shouldUpdateTransactionsData:Boolean, selectedDateRange: Int = 1) {
        transactionsList.clear()
        pageLimit = 50
        val accIds = accounts.map { bankData -> bankData.id.toString() }
        val fromDateInfo = viewModel.getTransactionFromDate(daysAgoIndex = 1)
        fetchTransactions(accIds.toMutableList() as ArrayList<String>, skip = 0, top = pageLimit,
            fromDateInfo, viewModel.getTransactionToDate(), shouldUpdateTransactionsData,
            shouldShowProgress = false, isFromApplyFilterEvent = false, selectedDateRangeIndex = selectedDateRange)
    }

    /**
     * The one path for every transaction request. It stores the query in fields for later paging,
     * then appends each returned page to transactionsList and republishes the whole list. After
     * each successful page it also refreshes the suspicious count for the same query. Callers
     * clear the list themselves when starting a new query; paging calls do not, so pages
     * accumulate.
     */
    private fun fetchTransactions(
        accountIds: ArrayList<String>,
        skip: Int = 0,
        top: Int = 50,
        fromDate: String,
        toDate: String = "",
        shouldUpdateTransactionsData:Boolean,
        shouldShowProgress: Boolean = false,
        isFromApplyFilterEvent: Boolean = false,
        selectedDateRangeIndex: Int = 1) {
        try {
            viewModel.applyTransactionListValue.value = shouldShowProgress
            // An empty id list means all accounts. The ids are filled in from the view model into
            // the caller's list itself, so the stored accountIds holds them too.
            if (accountIds.isEmpty()) {
                for (account in viewModel.bankAccountsList.value) {
                    accountIds.add(account.id.toString())
                }
            }
            var selectDateRange = selectedDateRangeIndex
            // An empty start date falls back to index 1, and the range index given to the
            // suspicious count is set to 1 to match; selectTransactionFilterItem, for example,
            // passes "" when no date filter remains.
            val transactionFromDate = if (fromDate.isEmpty()) {
                selectDateRange = 1
                viewModel.getTransactionFromDate(1)
            } else {
                fromDate
            }
            // Stored for fetchMoreTransactionsList and showSuspiciousTransactions, which repeat
            // this query.
            this.accountIds = accountIds
            skipCount = skip
            pageSize = top
            this.fromDate = transactionFromDate
            this.toDate = toDate
            // The transaction type is read from the view model's switch state at call time, so
            // that state must be set before a caller fetches again.
            val transactionType = if (viewModel.switchState) "suspicious" else "all"
            viewModel.fetchTransactionsList(accountIds, skip, top, transactionFromDate, toDate, transactionType).
            observe(viewLifecycleOwner) {
                val status = it.getString("status", "")
                if (status.equals("SUCCESS")) {
                    val response = it.getString("response", "{}")
                    val ftmTransactionsResponse = Gson().fromJson(response, FtmTransactionsListResponse::class.java)
                    // A null totalCount becomes 0, and that stops further paging.
                    totalTransactionsCount = ftmTransactionsResponse.totalCount?:0
                    transactionsList.addAll(ftmTransactionsResponse.transactions)
                    McLog.d("PageNation", "transactions_list : ${ftmTransactionsResponse.transactions.size}  : transactions_total_count : ${ftmTransactionsResponse.totalCount} all_transaction_list : ${transactionsList.size}")
                    viewModel.bindAccountsTransactionsList(transactionsList)
                    // Passes the start date actually used for the transactions request.
                    observeSuspiciousTransactionsCount(transactionFromDate, accountIds, selectDateRange,
                        isFromApplyFilterEvent, showSuspiciousOnly)
                    // Only the initial load after the accounts arrive updates the summary, and
                    // only with this page rather than the whole list.
                    if (shouldUpdateTransactionsData){
                        viewModel.bindSummaryTransactionsList(ftmTransactionsResponse.transactions)
                    }
                    viewModel.setTransactionsApiResponse("SUCCESS")
                    viewModel.applyTransactionListValue.value = false
                    // Hides any progress dialog, including the one shown by
                    // showSuspiciousTransactions.
                    ProgressBarUtility.hideProgress()
                } else if(status.equals("FAILURE")){
                    ProgressBarUtility.hideProgress()
                    val errorCode = it.getInt("error_code", 1001)
                    val errorMsg = it.getString("error_msg", "Failure")
                    // Filter-driven requests report failure as a filter popup event; all others
                    // report it as a transactions tab failure.
                    if(isFromApplyFilterEvent){
                        TransactionMonitoringActionAnalytics(
                            eventId = "pps_ftm_factor_click",
                            category = "engagement",
                            feature = "id_protection",
                            hitScreenName = "ftm_transactions_filter_popup",
                            result = "failure",
                            resultDetails = errorCode.toString() + errorMsg,
                            actionLabel = "na",
                            label3 = "na",
                            label4 = "na",
                            label5 = "na",
                            label6 = "na",
                            label7 = "apply_filters",
                            label8 = "na"
                        ).publish()
                    }
                    else{
                        viewModel.sendFTMTabSwitchedFailureActionAnalytics("ftm_transactions", "transactions_tab",
                            errorCode.toString() + errorMsg)
                    }
                    viewModel.setTransactionsApiResponse("FAILURE")
                }
            }
        } catch (e: Exception) {
            // An exception thrown while building the request hides progress and, for filter
            // events, publishes the filter failure with the exception message.
            ProgressBarUtility.hideProgress()
            if (isFromApplyFilterEvent) {
                TransactionMonitoringActionAnalytics(
                    eventId = "pps_ftm_factor_click",
                    category = "engagement",
                    feature = "id_protection",
                    hitScreenName = "ftm_transactions_filter_popup",
                    result = "failure",
                    resultDetails = "Error :" + e.message,
                    actionLabel = "na",
                    label3 = "na",
                    label4 = "na",
                    label5 = "na",
                    label6 = "na",
                    label7 = "apply_filters",
                    label8 = "na"
                ).publish()
            }
            McLog.d(TAG, "error :${e.message}")
        }
    }

    /**
     * The no-suspicious-transactions card leads to the settings screen.
     */
    override fun noSuspiciousTransactionsCardItemClicked() {
        navigateToSettings()
    }

    /**
     * Opens account details with the account, the filter type and the current number of linked
     * accounts.
     */
    override fun accountsItemClick(account: Accounts, accountType: String) {
        val bundle = Bundle()
        bundle.putParcelable("ftm_account", account)
        bundle.putString("account_filter_type", accountType)
        bundle.putInt("ftm_account_list_size", viewModel.bankAccountsListValue.value.size)
        findNavController().navigate(R.id.accountDetailFragment, bundle)
    }

    /**
     * Maps the trigger to a screen name, where anything other than summary or accounts counts as
     * the transactions screen. It publishes a click event and then always opens the account
     * linking screen. From the accounts screen the event is an accounts click labelled by account
     * type; from other screens it is a factor click with the extra labels set to na.
     */
    override fun addMoreAccountsClick(trigger: String, accountType: String){
        val screenName: String = when (trigger) {
            "summary" -> "ftm_summary"
            "accounts" -> "ftm_accounts"
            else -> "ftm_transactions"
        }
        if(trigger == "accounts") {
            when (accountType) {
                // Account types are compared with localized resource strings, so a type counts
                // only if it equals the current string exactly; unmatched types get the generic
                // label.
                resources.getString(R.string.ftm_cash) -> TransactionMonitoringActionAnalytics(
                    eventId = "pps_ftm_accounts_click",
                    category = "engagement",
                    feature = "id_protection",
                    hitScreenName = screenName,
                    result = "success",
                    actionLabel = "add_cash"
                ).publish()

                resources.getString(R.string.ftm_credit) -> TransactionMonitoringActionAnalytics(
                    eventId = "pps_ftm_accounts_click",
                    category = "engagement",
                    feature = "id_protection",
                    hitScreenName = screenName,
                    result = "success",
                    actionLabel = "add_credit"
                ).publish()

                resources.getString(R.string.ftm_investment) -> TransactionMonitoringActionAnalytics(
                    eventId = "pps_ftm_accounts_click",
                    category = "engagement",
                    feature = "id_protection",
                    hitScreenName = screenName,
                    result = "success",
                    actionLabel = "add_investment"
                ).publish()
                resources.getString(R.string.ftm_loans) -> TransactionMonitoringActionAnalytics(
                    eventId = "pps_ftm_accounts_click",
                    category = "engagement",
                    feature = "id_protection",
                    hitScreenName = screenName,
                    result = "success",
                    actionLabel = "add_loan"
                ).publish()
                "add_accounts" -> TransactionMonitoringActionAnalytics(
                    eventId = "pps_ftm_accounts_click",
                    category = "engagement",
                    feature = "id_protection",
                    hitScreenName = screenName,
                    result = "success",
                    actionLabel = "add_accounts"
                ).publish()
                else -> TransactionMonitoringActionAnalytics(
                    eventId = "pps_ftm_accounts_click",
                    category = "engagement",
                    feature = "id_protection",
                    hitScreenName = screenName,
                    result = "success",
                    actionLabel = "add_more_accounts"
                ).publish()
            }
        } else{
            // Both add_more_accounts and unmatched types get the add_more_accounts label here.
            when (accountType) {
                resources.getString(R.string.ftm_cash) -> TransactionMonitoringActionAnalytics(
                    eventId = "pps_ftm_factor_click",
                    category = "engagement",
                    feature = "id_protection",
                    hitScreenName = screenName,
                    result = "success",
                    actionLabel = "cash_add_accounts",
                    label3 = "na",
                    label4 = "na",
                    label5 = "na",
                    label6 = "na",
                    label7 = "na",
                    label8 = "na"
                ).publish()

                resources.getString(R.string.ftm_credit) -> TransactionMonitoringActionAnalytics(
                    eventId = "pps_ftm_factor_click",
                    category = "engagement",
                    feature = "id_protection",
                    hitScreenName = screenName,
                    result = "success",
                    actionLabel = "credit_add_accounts",
                    label3 = "na",
                    label4 = "na",
                    label5 = "na",
                    label6 = "na",
                    label7 = "na",
                    label8 = "na"
                ).publish()

                resources.getString(R.string.ftm_investment) -> TransactionMonitoringActionAnalytics(
                    eventId = "pps_ftm_factor_click",
                    category = "engagement",
                    feature = "id_protection",
                    hitScreenName = screenName,
                    result = "success",
                    actionLabel = "investment_add_accounts",
                    label3 = "na",
                    label4 = "na",
                    label5 = "na",
                    label6 = "na",
                    label7 = "na",
                    label8 = "na"
                ).publish()

                resources.getString(R.string.ftm_loans) -> TransactionMonitoringActionAnalytics(
                    eventId = "pps_ftm_factor_click",
                    category = "engagement",
                    feature = "id_protection",
                    hitScreenName = screenName,
                    result = "success",
                    actionLabel = "loan_add_accounts",
                    label3 = "na",
                    label4 = "na",
                    label5 = "na",
                    label6 = "na",
                    label7 = "na",
                    label8 = "na"
                ).publish()

                "add_more_accounts" -> TransactionMonitoringActionAnalytics(
                    eventId = "pps_ftm_factor_click",
                    category = "engagement",
                    feature = "id_protection",
                    hitScreenName = screenName,
                    result = "success",
                    actionLabel = "add_more_accounts",
                    label3 = "na",
                    label4 = "na",
                    label5 = "na",
                    label6 = "na",
                    label7 = "na",
                    label8 = "na"
                ).publish()

                else -> TransactionMonitoringActionAnalytics(
                    eventId = "pps_ftm_factor_click",
                    category = "engagement",
                    feature = "id_protection",
                    hitScreenName = screenName,
                    result = "success",
                    actionLabel = "add_more_accounts",
                    label3 = "na",
                    label4 = "na",
                    label5 = "na",
                    label6 = "na",
                    label7 = "na",
                    label8 = "na"
                ).publish()
            }
        }
        NavigationHelper.navigate(findNavController(),
            R.id.action_transactionMonitoringDashboardFragment_to_transactionMonitoringFastLinksFragment,
            destinationId = R.id.transactionMonitoringFastLinksFragment)
    }


    override fun aggregateAccountsLearnMoreClicked(){
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_accounts_click",
            category = "engagement",
            feature = "id_protection",
            hitScreenName= "ftm_accounts",
            result = "success",
            actionLabel = "learn_more"
        ).publish()
        findNavController().navigate(R.id.aggregateAccountsLearnMoreFragment)
    }


    /**
     * Only the accounts flow is reported, under ftm_accounts; every flow then opens the linking
     * screen.
     */
    override fun addAggregateAccounts(flow: String, accountInsightsList: List<AccountInsights>){
        val screenName: String = if(flow == "accounts") "ftm_accounts" else ""
        if(flow == "accounts") {
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_accounts_click",
                category = "engagement",
                feature = "id_protection",
                hitScreenName= screenName,
                result = "success",
                actionLabel = "agg_new_accounts_found"
            ).publish()
        }
        findNavController().navigate(R.id.transactionMonitoringFastLinksFragment)
    }

    /**
     * Passes the account type and its accounts, under the remove_account_id key, to the summary
     * details screen.
     */
    override fun seeAllClick(accountType: String, accountsList: List<Accounts>) {
        val accountDetailsData = Bundle()
        accountDetailsData.putString("ftm_account_type", accountType)
        accountDetailsData.putParcelableArrayList("remove_account_id", ArrayList(accountsList))
        findNavController().navigate(R.id.accountSummaryDetailsFragment, accountDetailsData)
    }


    /**
     * Loads the next page of 50 for the stored query while the server total is larger than what
     * has been requested. For a total of 120, the first call requests skip 50 and pageLimit
     * becomes 100. The next requests skip 100 and pageLimit becomes 150, after which 120 > 150 is
     * false and paging stops. The list size argument is only logged.
     */
    override fun fetchMoreTransactionsList(index: Int, transactionsListSize: Int) {
        if(totalTransactionsCount > pageLimit){
            McLog.d("PageNation", "fetchMoreTransactionsList_bindTransactionsList ${transactionsListSize}")
            pageLimit += 50
            fetchTransactions(accountIds, skip = skipCount + 50 , top = 50,
                fromDate = fromDate, toDate = toDate, shouldUpdateTransactionsData = false,
                shouldShowProgress = false, isFromApplyFilterEvent = false, selectedDateRangeIndex = selectedDateRangeIndex)
        }
    }

    /**
     * Publishes a detail click event, then opens details. An unread transaction is first marked
     * through the view model behind a progress dialog, and details open only if that update
     * succeeds. On failure the dialog is hidden and the user stays on the list.
     */
    override fun transactionItemClick(transactions: Transactions, account: Accounts, isFromSummary: Boolean){
        McLog.d(TAG, "transactionItemClick--started")
        val screenName = if(isFromSummary) "ftm_Summary" else "ftm_transactions"
        if(transactions.isSuspicious == true){
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_factor_click",
                category = "engagement",
                feature = "id_protection",
                hitScreenName = screenName,
                result = "success",
                actionLabel = "transaction_details_suspicious",
                label3 = "na",
                label4 = "na",
                label5 = "na",
                label6 = "na",
                label7 = "na",
                label8 = "na"
            ).publish()
        } else{
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_factor_click",
                category = "engagement",
                feature = "id_protection",
                hitScreenName = "ftm_transactions",
                result = "success",
                actionLabel = "transaction_details_regular",
                label3 = "na",
                label4 = "na",
                label5 = "na",
                label6 = "na",
                label7 = "na",
                label8 = "na"
            ).publish()
        }
        requireContext() ?: return
        if(transactions.remediationStatus == "unread"){
            showProgress()
            viewModel.updateFtmTransRemediationStatus(transactions.id).
            observe(viewLifecycleOwner) {
                hideProgress()
                val status = it.getString("status", "")
                if(status.equals("SUCCESS")){
                    navigateToTransactionDetails(transactions, account)
                }
            }
        } else{
            navigateToTransactionDetails(transactions, account)
        }
    }

    /**
     * Opens the linking screen in refresh mode for this account, then reports the reconnect click.
     */
    override fun reConnectAccountItemClick(account: Accounts){
        val bankAccountItemData = Bundle()
        bankAccountItemData.putParcelable("ftm_bank_account_item", account)
        bankAccountItemData.putString("ftm_fast_link_refresh_key", "refresh")
        NavigationHelper.navigate(findNavController(), R.id.action_transactionMonitoringDashboardFragment_to_transactionMonitoringFastLinksFragment,
            destinationId = R.id.transactionMonitoringFastLinksFragment, bankAccountItemData)
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_accounts_click",
            category = "engagement",
            feature = "id_protection",
            hitScreenName = "ftm_accounts",
            result = "success",
            actionLabel = "reconnect_account"
        ).publish()
    }

    private fun showProgress() {
        ProgressBarUtility.showProgress(requireContext())
    }

    internal fun hideProgress() {
        ProgressBarUtility.hideProgress()
    }

    /**
     * Removes or changes one filter item and rebuilds the query from the items that remain. Date
     * items supply the start date, with their FilterId used as the range index; every other item
     * is treated as an account id. With no account items left, the empty list makes
     * fetchTransactions query all accounts; with no date item, the empty start date falls back to
     * index 1.
     */
    override fun selectTransactionFilterItem(
        itemIndex: Int,
        filterTransactionModel: TransactionMonitoringDashboardViewModel.FilterTransactionModel) {

        transactionsList.clear()
        pageLimit = 50
        val filteredListItem = viewModel.updateTransactionFilterData(itemIndex, filterTransactionModel)
        val selectedAccounts = ArrayList<String>()
        var fromDateInfo = ""
        filteredListItem.forEach { item ->
            if(item.FilterType == TransactionMonitoringDashboardViewModel.FilterType.DATE){
                // If several date items remain, the last one decides the start date.
                fromDateInfo = viewModel.getTransactionFromDate(daysAgoIndex = item.FilterId.toInt())
            }else{
                selectedAccounts.add(item.FilterId)
            }
        }
        fetchTransactions(ArrayList(selectedAccounts), fromDate = fromDateInfo,
            toDate = viewModel.getTransactionToDate(), shouldUpdateTransactionsData = false,
            shouldShowProgress = true, isFromApplyFilterEvent = true,
            selectedDateRangeIndex = selectedDateRangeIndex)
    }

    /**
     * Publishes an engagement screen event with the given name and type.
     */
    override fun sendFTMProcessingScreenAnalytics(screenName: String, screenType: String) {
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = screenName,
            screenType = screenType
        ).publish()
    }

    /**
     * Stores the tab in the view model; tab 1 also sends the transactions screen event.
     */
    override fun setSelectedTabIndex(selectedIndexValue: Int) {
        viewModel.selectedTabIndexValue.value = selectedIndexValue
        if (selectedIndexValue == 1){
            viewModel.sendFTMTransactionsScreenAnalytics(cardName = "na")
        }
    }

    /**
     * Reports the toggle, then reloads from the first page with the stored account ids and a start
     * date from the stored range index. Progress is shown here and hidden by fetchTransactions
     * when the result arrives.
     */
    override fun showSuspiciousTransactions(suspiciousTrans: Boolean) {
        showSuspiciousOnly = true
        if(suspiciousTrans){
            viewModel.sendFTMSuspiciousTransactionsScreenAnalytics("suspicious_txn_on")
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_factor_click",
                category = "engagement",
                feature = "id_protection",
                hitScreenName = "ftm_transactions",
                result = "success",
                actionLabel = "suspicious_transactions_on",
                label3 = "na",
                label4 = "na",
                label5 = "na",
                label6 = "na",
                label7 = "na",
                label8 = "na"
            ).publish()
        }
        else{
            viewModel.sendFTMSuspiciousTransactionsScreenAnalytics("suspicious_txn_off")
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_factor_click",
                category = "engagement",
                feature = "id_protection",
                hitScreenName = "ftm_transactions",
                result = "success",
                actionLabel = "suspicious_transactions_off",
                label3 = "na",
                label4 = "na",
                label5 = "na",
                label6 = "na",
                label7 = "na",
                label8 = "na"
            ).publish()
        }
        ProgressBarUtility.showProgress(requireContext())
        suspiciousFilterOn = suspiciousTrans
        // The list is cleared because the reload starts at skip 0 and fetchTransactions only
        // appends.
        transactionsList.clear()
        pageLimit=50
        val fromDateInfo = viewModel.getTransactionFromDate(daysAgoIndex = selectedDateRangeIndex)
        fetchTransactions(accountIds,
            skip = 0, top = pageLimit,
            fromDate = fromDateInfo, toDate = viewModel.getTransactionToDate(),
            shouldUpdateTransactionsData = false,
            shouldShowProgress = false, isFromApplyFilterEvent = false,
            selectedDateRangeIndex = selectedDateRangeIndex)

    }

    /**
     * Reports the info icon click and opens the FAQ.
     */
    override fun summaryInfoClick(){
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_factor_click",
            category = "engagement",
            feature = "id_protection",
            hitScreenName = "ftm_summary",
            result = "success",
            actionLabel = "faq_icon",
            label3 = "na",
            label4 = "na",
            label5 = "na",
            label6 = "na",
            label7 = "na",
            label8 = "na"
        ).publish()
        findNavController().navigate(R.id.transactionMonitoringFaqFragment)
    }

    /**
     * Pops the whole monitoring graph, inclusive, so going back from home does not return here.
     */
    internal fun navigateHome() {
        val navOption = NavOptions.Builder()
            .setPopUpTo(R.id.financial_transaction_monitoring_nav_graph, true)
            .build()
        HomeScreenNavigationHelper(mAppStateManager).navigateToHomeScreen(
            findNavController(), "DEFAULT", navOption)
    }

    /**
     * Reports the filters click, then opens the filter bottom sheet with the linked accounts and
     * FTM_FILTER_NAME as the trigger.
     */
    override fun filterTransactions(bankAccountsList: List<Accounts>) {
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_factor_click",
            category = "engagement",
            feature = "id_protection",
            hitScreenName = "ftm_transactions",
            result = "success",
            actionLabel = "na",
            label3 = "na",
            label4 = "na",
            label5 = "na",
            label6 = "na",
            label7 = "filters",
            label8 = "na"
        ).publish()
        val bundle = Bundle()
        bundle.putString("ftm_filter_trigger_type", FTM_FILTER_NAME)
        bundle.putParcelableArrayList("ftm_transactions_accounts_list", ArrayList(bankAccountsList))
        findNavController().navigate(R.id.filterTransactionsBottomSheet, bundle)
    }

    override fun goToHome() {
        navigateHome()
    }

    /**
     * Reports the click and opens the unable-to-refresh explanation sheet.
     */
    override fun unableToRefreshAccountInfoBottomSheet() {
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_factor_click",
            category = "engagement",
            feature = "id_protection",
            hitScreenName = "ftm_summary",
            result = "success",
            actionLabel = "na",
            label3 = "na",
            label4 = "na",
            label5 = "na",
            label6 = "na",
            label7 = "na",
            label8 = "unable_to_refresh_learn_more"
        ).publish()
        findNavController().navigate(R.id.unableToRefreshAccountInfoBottomSheet)
    }

    /**
     * Reports WINDOW_FLAG_SECURE as enabled, in line with the FLAG_SECURE added in onViewCreated;
     * other features follow BaseFragment.
     */
    override fun isFeatureEnabled(fragmentFeature: BaseFragment.FragmentFeature) : Boolean = when(fragmentFeature){
        BaseFragment.FragmentFeature.WINDOW_FLAG_SECURE ->{true}
        else -> {
            super.isFeatureEnabled(fragmentFeature)
        }
    }

    /**
     * Called by the view model through IRefreshAccountsListener. refreshAccounts observes
     * LiveData, which must happen on the main thread, so this must be resumed there.
     */
    override suspend fun doAccountsRefresh(){
        refreshAccounts()
    }
}
