/*
 * Backs the financial transaction monitoring dashboard: it holds Compose state for accounts,
 * grouped transactions, suspicious and new-account counts, filter chips and refresh status, and it
 * builds the summary cards and account totals from that state. Data requests are sent by
 * publishing event objects that carry a fresh MutableLiveData, which the method returns so the
 * screen can observe whatever Bundle the event's handler posts. The screen then feeds parsed
 * results back through the bind and set methods, which update state and emit analytics. Many
 * "...Value" fields point to the same MutableState objects as the fields they copy, so a write
 * through either name is seen by both.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.featuresmetadata.FeaturesPlanMetadata
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.theme.ns_grey_700
import com.android.mcafee.theme.ns_primary_color
import com.google.gson.Gson
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.analytics.FTMCardAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.FTMDashboardCardActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringActionAnalytics
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.AccountInsights
import androidx.compose.ui.platform.UriHandler
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.Dataset
import com.zenrivio.financialtrasactionmonitoring.data.FtmAccountsRefreshRequestModel
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmTransactionRequestModel
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmNewAccountRemediationRequestModel
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmProviderAccountsRequestModel
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmTransRemediationRequestModel
import com.zenrivio.financialtrasactionmonitoring.data.provider.Insights
import com.zenrivio.financialtrasactionmonitoring.data.provider.ProviderAccount
import com.zenrivio.financialtrasactionmonitoring.data.provider.Transactions as ProviderTransactions
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmAccountRefreshList
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmAccountsList
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmNewAccountsCount
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmProviderAccounts
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmProviderIcon
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmSuspiciousTransactionsCount
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmTransactionsList
import com.zenrivio.financialtrasactionmonitoring.event.EventGetFtmTransactionDetails
import com.zenrivio.financialtrasactionmonitoring.event.EventUpdateFtmNewAccountRemediationStatus
import com.zenrivio.financialtrasactionmonitoring.event.EventUpdateFtmTransRemediationStatus
import com.zenrivio.financialtrasactionmonitoring.ui.R
import com.zenrivio.financialtrasactionmonitoring.ui.viewModel.AccountSummaryBottomSheetViewModel.AccountsSummaryItem
import com.zenrivio.financialtrasactionmonitoring.util.FTMDateUtility
import com.zenrivio.financialtrasactionmonitoring.utils.FTMConstants
import com.zenrivio.financialtrasactionmonitoring.utils.FTMInsightName
import com.zenrivio.financialtrasactionmonitoring.utils.FTMThresholdType
import com.zenrivio.financialtrasactionmonitoring.utils.FlowType
import javax.inject.Inject
import kotlin.math.roundToLong

/**
 * Gets the Application for resource and date-formatting calls. It gets an AppStateManager that
 * supplies the features-metadata JSON and the last accounts and transactions fetch timestamps.
 */
class TransactionMonitoringDashboardViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager
) : AndroidViewModel(context) {

    companion object {
        /**
         * Log tag used by cleanup, onCleared and the refresh-list logging.
         */
        const val TAG = "TransactionMonitoringDashboardViewModel"
    }

    /**
     * Replaced as a whole by setNewAccountsCount. It starts empty, so it has no entries until
     * new-account insights have been bound.
     */
    var accountInsightsList: List<AccountInsights> = ArrayList()
    /**
     * One card on the summary tab. In getSummaryData, shouldShowArrow is set to false only for the
     * "no suspicious transactions" card; every other card keeps the default of true.
     */
    data class FinancialSummaryData(
        var icon: Int = 0,
        var title: String = "",
        var description: String = "",
        var flowType: String = "",
        var shouldShowArrow: Boolean = true
    )

    /**
     * One filter chip. For DATE chips FilterId holds the date-range index as text, and for ACCOUNT
     * chips it holds the account id. Data-class equality compares all three fields.
     */
    data class FilterTransactionModel(
        var FilterType: FilterType,
        var FilterId: String,
        var filterName: String
    )

    /**
     * accountIds and accountnames are parallel lists. setTransactionFilterData reads
     * accountnames[i] for every index of accountIds, so accountnames must be at least as long as
     * accountIds.
     */
    data class FilterTransactionData(
        var accountIds: ArrayList<String>,
        var accountnames: ArrayList<String>,
        var selectedDateRange: String,
        var selectedDateIndex: Int
    )

    data class FTMDataModel(
        var transactionDate: String,
        var transactionsList: List<Transactions>
    )

    /**
     * Account refreshing is delegated to the screen through this callback, because refresh() only
     * forwards to it.
     */
    interface IRefreshAccountsListener {
        suspend fun doAccountsRefresh()
    }
    /**
     * Holds at most one listener, and each call to the setter replaces the previous one. While it
     * is null, refresh() does nothing.
     */
    private var refreshAccountsListener: IRefreshAccountsListener? = null
    fun setIRefreshAccountListener(iRefreshAccountsListener: IRefreshAccountsListener) {
        refreshAccountsListener = iRefreshAccountsListener
    }

    /**
     * Suspending, so it must be called from a coroutine. It returns without doing anything when no
     * listener has been set.
     */
    suspend fun refresh() {
        refreshAccountsListener?.doAccountsRefresh()
    }

    /**
     * Only formats the given zulu timestamp into a month/year date and returns it. It does not
     * write the transactionDate state.
     */
    fun setTransactionDate(date: String): String {
        return FTMDateUtility.getMonthYearDateFromZuluTime(date)
    }

    /**
     * Observed list of linked accounts, written through its alias bankAccountsListValue. It is
     * read by sendCardPromptedEvent to count accounts per container.
     */
    var bankAccountsList: MutableState<List<Accounts>> = mutableStateOf(ArrayList())

    var transactionDate = mutableStateOf("")
    var accountsTotalBalance = mutableStateOf("")
    /**
     * Date-keyed transactions for the transactions tab, written by bindAccountsTransactionsList.
     * sendFTMSummaryScreenAnalytics checks whether it is empty.
     */
    var sortedTransactionMap = mutableStateOf(emptyMap<String, List<Transactions>>())
    /**
     * Same shape as sortedTransactionMap, but it holds only transactions flagged suspicious, for
     * the summary tab.
     */
    var sortedSummaryTransactionMap = mutableStateOf(emptyMap<String, List<Transactions>>())

    /**
     * Passes isFromAccount = true so that an empty list also sends the "no transactions" screen
     * event.
     */
    fun bindAccountsTransactionsList(transactions: List<Transactions>) {
        sortedTransactionMap.value = bindTransactionsList(transactions, true)
    }

    /**
     * Stores the list first, then recounts disconnected accounts, so the disconnected count always
     * reflects the latest bound list.
     */
    fun bindAllBankAccountsList(accounts: List<Accounts>) {
        bankAccountsListValue.value = accounts
        bindDisconnectedAccounts(accounts)
    }

    /**
     * Counts accounts whose first dataset entry has one of six reconnect statuses. Accounts with
     * an empty dataset are never counted. Example: first statuses CONSENT_EXPIRED,
     * AVAILABLE_DATA_RETRIEVED, and one account with no dataset give a count of 1.
     */
    fun bindDisconnectedAccounts(accounts: List<Accounts>) {
        disconnectedAccountValue.value = accounts.filter {
            it.dataset.isNotEmpty() && (it.dataset[0].additionalStatus == "INCORRECT_CREDENTIALS" ||
            it.dataset[0].additionalStatus == "NEW_AUTHENTICATION_REQUIRED" ||
            it.dataset[0].additionalStatus == "CONSENT_REQUIRED" ||
            it.dataset[0].additionalStatus == "CONSENT_EXPIRED" ||
            it.dataset[0].additionalStatus == "CONSENT_REVOKED" ||
            it.dataset[0].additionalStatus == "INCORRECT_OAUTH_TOKEN" )
        }.size
        // The analytics method checks the count again itself, so this outer check only avoids an
        // extra call.
        if(disconnectedAccountValue.value>0) {
            sendFTMSummaryDisconnectedAccountsScreenAnalytics(
                "ftm_summary",
                "engagement",
                "summary",
                "disconnected_accounts"
            )
        }
    }

    /**
     * Provider icon responses, also reachable through the alias bankProviderIconsValue.
     */
    var bankProviderIconsList: MutableState<List<FtmProviderIconResponse>> = mutableStateOf(ArrayList())

    /**
     * Keeps only transactions with isSuspicious == true, so null and false are both dropped. It
     * uses the default isFromAccount = false, so an empty result sends no analytics.
     */
    fun bindSummaryTransactionsList(transactions: List<Transactions>) {
        sortedSummaryTransactionMap.value =
            bindTransactionsList(transactions.filter { it.isSuspicious == true })
    }

    /**
     * Groups transactions by their transactionDate string into a map whose keys run from the
     * greatest date string to the smallest. Transactions with a null date are left out.
     */
    fun bindTransactionsList(
        transactions: List<Transactions>,
        isFromAccount: Boolean = false
    ): Map<String, List<Transactions>> {

        // Only the accounts path reports an empty list. The summary path calls this with
        // isFromAccount = false.
        if(transactions.isEmpty() && isFromAccount) {
            sendFTMNoTransactionsScreenAnalytics(
                screenName = "ftm_no_transactions",
                screenType = "transactions",
                cardName = "na"
            )
        }
        val map = HashMap<String, List<Transactions>>()
        // sortedByDescending is stable and groupBy keeps encounter order, so transactions that
        // share a date keep their incoming relative order inside that group.
        val sorted = transactions.sortedByDescending { it.transactionDate }
        val groupBy = sorted.groupBy { it.transactionDate }
        // A null date cannot become a map key here, so those transactions are skipped. Example:
        // dates [A, null, A] produce one entry A holding two transactions.
        groupBy.forEach { (key: String?, value: List<Transactions>) ->
            if (key != null) {
                map[key] = value
            }
        }
        // Keys are ordered by descending string comparison. toMap copies the sorted map into an
        // insertion-ordered map, so iteration keeps that order.
        return map.toSortedMap(compareByDescending { it }).toMap()
    }


    /**
     * Private tab index state, exposed to the UI through selectedTabIndexValue, which is the same
     * object.
     */
    private var selectedTabIndex: MutableState<Int> = mutableStateOf(0)

    /**
     * Maps tab index 0, 1 and 2 to a screen name and an action label. Any other index gives empty
     * strings, yet still publishes the event through the else branch.
     */
    fun sendFTMTabSwitchedActionAnalytics(index: Int) {
        val pair = when (index) {
            0 -> Pair("ftm_summary", "summary_tab")
            1 -> Pair("ftm_transactions", "transactions_tab")
            2 -> Pair("ftm_accounts", "accounts_tab")
            else -> Pair("", "")
        }

        // Only the summary tab reports the current summary suspicious count in label3. The other
        // tabs send "na".
        if ( pair.first == "ftm_summary") {
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_factor_click",
                category = "engagement",
                category1 = "id_protection",
                hitScreenName = pair.first,
                result = "success",
                actionLabel = pair.second,
                label3 = summarySuspiciousCountValue.value,
                label4 = "na",
                label5 = "na",
                label6 = "na",
                label7 = "na",
                label8 = "na"
            ).publish()
        } else {

            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_factor_click",
                category = "engagement",
                category1 = "id_protection",
                hitScreenName = pair.first,
                result = "success",
                actionLabel = pair.second,
                label3 = "na",
                label4 = "na",
                label5 = "na",
                label6 = "na",
                label7 = "na",
                label8 = "na"
            ).publish()
        }
    }

    /**
     * Failure counterpart of the tab-switch event. The caller supplies the screen, the action
     * label and the error text that goes into resultDetails.
     */
    fun sendFTMTabSwitchedFailureActionAnalytics(screenName: String,actionLabel: String,errorMessage: String) {

            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_factor_click",
                category = "engagement",
                category1 = "id_protection",
                hitScreenName = screenName,
                result = "failure",
                resultDetails = errorMessage,
                actionLabel = actionLabel,
                label3 = "na",
                label4 = "na",
                label5 = "na",
                label6 = "na",
                label7 = "na",
                label8 = "na"
            ).publish()

    }


    /**
     * Both aliases refer to the same MutableState instances as the fields they copy, not to copies
     * of them.
     */
    var bankProviderIconsValue = bankProviderIconsList
    var selectedTabIndexValue = selectedTabIndex

    /**
     * Plain backing list of filter chips that Compose does not observe. UI updates go through
     * filteredDataModelListValue, which always receives a copy.
     */
    var filtersList = arrayListOf<FilterTransactionModel>()

    var filteredDataModelList: MutableState<List<FilterTransactionModel>> = mutableStateOf(ArrayList())

    /**
     * Raw outcome text of the accounts call. sendCardPromptedEvent compares it with "FAILURE" to
     * pick the card action.
     */
    var accountsApiResponseValue = mutableStateOf("")

    var transactionsApiResponseValue = mutableStateOf("")

    /**
     * Count of disconnected accounts, recomputed on every bindDisconnectedAccounts call and read
     * through disconnectedAccountValue.
     */
    private var disconnectedAccount = mutableStateOf(0)

    var applyTransactionList = mutableStateOf(false)

    var applyTransactionListValue = applyTransactionList

    /**
     * Starts as true. Both unable-to-refresh analytics methods publish only while it is false.
     */
    var ftmRefreshAllAccountsSuccess = mutableStateOf(true)

    /**
     * Plain flag that Compose does not observe, unlike the MutableState above.
     */
    var ftmRefreshAllAccountsSuccessStatus = false

    var pullToRefreshTitleValue = mutableStateOf("")


    var bankAccountsListValue = bankAccountsList

    var disconnectedAccountValue = disconnectedAccount

    var filteredDataModelListValue = filteredDataModelList

    var isRefreshDone = mutableStateOf(false)

    var isRefreshDoneValue = isRefreshDone

    /**
     * Held as text. setSuspiciousAccountsCount calls toInt on it, so it must contain an integer.
     */
    private var suspiciousCount = mutableStateOf("0")
    var suspiciousCountValue = suspiciousCount

    /**
     * Count shown on the summary card. It changes only on unfiltered fetches made without a switch
     * toggle, and getSummaryData and the summary analytics call toInt on it.
     */
    private var summarySuspiciousCount = mutableStateOf("0")
    var summarySuspiciousCountValue = summarySuspiciousCount

    private var newAccountsCount = mutableStateOf(0)
    var newAccountsCountValue = newAccountsCount

    var filteredDateRangeValue = mutableStateOf("")

    var ftmRefreshAllAccountsSuccessValue = ftmRefreshAllAccountsSuccess
    var transactionDetails = mutableStateOf(Transactions())
    var transactionDetailsValue = transactionDetails

    /**
     * Incremented once per getFTMAccountsRefreshList call. It is used only in logging.
     */
    var refreshAccountIntervalCounter = 0
    /**
     * Only logged in getFTMAccountsRefreshList. Nothing in this class changes it.
     */
    var allowUpdateProviderAccountsCount = 0
    /**
     * Written through updateSwitchState.
     */
    var switchState = true
    /**
     * Set to true by setSuspiciousAccountsCount. Nothing in this class resets it to false.
     */
    var isSuspiciousDataFetched = mutableStateOf(false)
    //this was used to track the failed refresh
    var refreshFailedAccountsCount = mutableStateOf(0)

    /**
     * Currently only writes a debug log line.
     */
    fun cleanup() {
        McLog.d(TAG, "ftmRefreshAllAccounts cleanup")
    }

    /**
     * Runs the class's own cleanup after the framework's onCleared.
     */
    override fun onCleared() {
        super.onCleared()
        cleanup()
        McLog.d(TAG, "onCleared called")
    }

    /**
     * Asks for new-account insights over the last 30 days (index 1 of getTransactionFromDate) up
     * to today, limited to four aggregate account types and unread status.
     */
    fun getNewAccountsCount(): LiveData<Bundle> {
        val newAccountsCountStartDate: String = getTransactionFromDate(1)
        val newAccountsCountEndDate: String = getTransactionToDate()
        // The enum names are joined with commas and no spaces, giving one comma-separated string
        // for the request.
        val accountTypes: String = listOf<String>(
            FTMInsightName.AGGREGATE_CREDIT_CARD_ACCOUNT.name,
            FTMInsightName.AGGREGATE_INVESTMENT_ACCOUNT.name,
            FTMInsightName.AGGREGATE_MORTGAGE_ACCOUNT.name,
            FTMInsightName.AGGREGATE_SAVINGS_CHECKING_ACCOUNT.name
        ).joinToString(",")
        val remediationStatus: String = "unread"
        val result = MutableLiveData<Bundle>()
        EventFetchFtmNewAccountsCount(
            newAccountsCountStartDate,
            newAccountsCountEndDate,
            accountTypes,
            remediationStatus,
            result
        ).publish()
        return result
    }

    fun updateSwitchState(value:Boolean) {
        switchState = value
    }

    /**
     * Same request pattern as the other fetch methods: a new MutableLiveData per call, handed to
     * the published event and then returned to the caller.
     */
    fun getFTMAccountsList(): LiveData<Bundle> {
        val result = MutableLiveData<Bundle>()
        EventFetchFtmAccountsList(result).publish()
        return result
    }

    fun getFTMAccountsRefreshList(): LiveData<Bundle> {
        // The post-increment logs the value before it grows, so the first call logs 0 and leaves
        // the counter at 1.
        McLog.d(TAG, "getFTMAccountsRefreshList Called :" + refreshAccountIntervalCounter++)
        val result = MutableLiveData<Bundle>()
        McLog.d(TAG, "refresh_provider_accounts_list : ${allowUpdateProviderAccountsCount} ")
        // Sends an empty account list in the refresh request model.
        EventFetchFtmAccountRefreshList(
            FtmAccountsRefreshRequestModel(
                arrayListOf()
            ), result
        ).publish()
        return result
    }

    /**
     * Each call makes its own LiveData, so callers observing several provider icons get separate
     * results.
     */
    fun getFTMProviderIcon(providerId: Int): LiveData<Bundle> {
        val result = MutableLiveData<Bundle>()
        EventFetchFtmProviderIcon(providerId, result).publish()
        return result
    }

    /**
     * Sends an empty account list in the provider-accounts request model.
     */
    fun fetchProviderAccounts(): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        EventFetchFtmProviderAccounts(
            FtmProviderAccountsRequestModel(arrayListOf()),
            liveData
        ).publish()
        return liveData
    }

    /**
     * By default it asks for unread suspicious transactions with empty from and to dates.
     * accountIds has no default and is passed through as a single string.
     */
    fun fetchSuspiciousTransactionsCount(
        fromDate: String = "",
        toDate: String = "",
        accountIds: String,
        type: String = "suspicious",
        remediationStatus: String = "unread"
    ): LiveData<Bundle> {
        val liveData = MutableLiveData<Bundle>()
        EventFetchFtmSuspiciousTransactionsCount(
            fromDate,
            toDate,
            accountIds,
            type,
            remediationStatus,
            liveData
        ).publish()
        return liveData
    }

    /**
     * Pages through transactions with skip and top. The defaults ask for the first 50 of every
     * type with no account or date limit; for example, skip 50 with top 50 asks for the second
     * page.
     */
    fun fetchTransactionsList(
        accountIds: ArrayList<String> = ArrayList(),
        skipValue: Int = 0,
        topValue: Int = 50,
        fromDate: String = "",
        toDate: String = "",
        type: String = "all"
    ): LiveData<Bundle> {
        McLog.d(
            "PageNation",
            "skip_value ${skipValue}" + ":  top_value ${topValue}"
        )
        McLog.d("PageNation", "from_date ${fromDate}" + ":  to_date ${toDate}")
        val liveData = MutableLiveData<Bundle>()
        EventFetchFtmTransactionsList(
            FtmTransactionRequestModel(
                accountIds,
                fromDate,
                toDate,
                skipValue,
                topValue,
                type
            ),
            liveData
        ).publish()
        return liveData
    }

    /**
     * Adds the balances of creditCard and loan accounts, ignores other containers and stores
     * nothing. Example: a card at 200.5 and a loan at 1000 return 1200.5, and an empty list
     * returns 0.0.
     */
    fun setLiabilitiesBalance(accounts: List<Accounts>): Double {
        val creditCards = accounts.filter {
            it.CONTAINER == "creditCard"
        }
        val loans = accounts.filter {
            it.CONTAINER == "loan"
        }
        var sum = 0.0
        creditCards.forEach {
            sum += it.balance.amount
        }
        loans.forEach {
            sum += it.balance.amount
        }
        return sum
    }

    /**
     * Adds the balances of bank and investment accounts only, with no currency conversion. An
     * empty list returns 0.0.
     */
    fun setAssetsBalance(accounts: List<Accounts>): Double {
        val bankAccounts = accounts.filter {
            it.CONTAINER == "bank"
        }
        val invests = accounts.filter {
            it.CONTAINER == "investment"
        }
        var sum = 0.0
        bankAccounts.forEach {
            sum += it.balance.amount
        }
        invests.forEach {
            sum += it.balance.amount
        }
        return sum
    }

    /**
     * Stores a fetched suspicious count and reports it. apiResult must be integer text, because
     * toInt is applied to it further down.
     */
    fun setSuspiciousAccountsCount(
        apiResult: String,
        isFromApplyFilter: Boolean,
        isSwitchToggled: Boolean
    ) {
        // A fetch made while applying a filter or after a switch toggle updates only the
        // transactions-tab count. The summary card keeps the last unfiltered value.
        if (!isFromApplyFilter && !isSwitchToggled) {
            summarySuspiciousCountValue.value = apiResult
        }
        suspiciousCountValue.value = apiResult
        isSuspiciousDataFetched.value = true
        // Reports the stored count as screen details of the suspicious-transactions card.
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = "ftm_summary",
            screenType = "summary",
            screenDetails = suspiciousCountValue.value,
            cardNames = "suspicious_transactions",
            screenOrCard = "card"
        ).publish()
        // Picks the transactions screen event from the count: "5" sends
        // new_suspicious_transactions and "0" sends no_new_suspicious_transactions.
        if (suspiciousCountValue.value.toInt() > 0) {
            sendFTMTransactionsScreenAnalytics("new_suspicious_transactions")
        } else {
            sendFTMTransactionsScreenAnalytics("no_new_suspicious_transactions")
        }
    }

    /**
     * The new-accounts count is simply the number of insights received. The card analytics fire
     * only when that number is above zero.
     */
    fun setNewAccountsCount(insightsListResponse: List<AccountInsights>) {
        accountInsightsList = insightsListResponse
        newAccountsCountValue.value = insightsListResponse.size
        if (newAccountsCountValue.value > 0) {
            TransactionMonitoringScreenAnalytics(
                category = "engagement",
                screenName = "ftm_summary",
                screenType = "summary",
                screenDetails = newAccountsCountValue.value.toString(),
                cardNames = "new_accounts_found",
                screenOrCard = "card"
            ).publish()
        }
    }


    /**
     * Builds the per-category summary rows: cash and credit always, then investment and loans only
     * on the ultimate plan. Each non-empty category carries a count, a total rounded to two
     * decimals, an icon and the currency of its first account.
     */
    fun getAccountSummaryData(accountsList: List<Accounts>): List<AccountsSummaryItem> {

        val bankAccounts = accountsList.filter {
            it.CONTAINER == "bank"
        }
        val creditAccounts = accountsList.filter {
            it.CONTAINER == "creditCard"
        }
        val investmentAccounts = accountsList.filter {
            it.CONTAINER == "investment"
        }
        val loanAccounts = accountsList.filter {
            it.CONTAINER == "loan"
        }

        // Each total simply adds raw amounts and assumes they share one currency. Only the first
        // account's currency is reported.
        var bankSum = 0.0
        bankAccounts.forEach {
            bankSum += it.balance.amount
        }
        var creditSum = 0.0
        creditAccounts.forEach {
            creditSum += it.balance.amount
        }
        var investmentSum = 0.0
        investmentAccounts.forEach {
            investmentSum += it.balance.amount
        }
        var loanSum = 0.0
        loanAccounts.forEach {
            loanSum += it.balance.amount
        }

        // The order of rows is fixed: cash, credit, then investment and loans.
        val bankAccountsList = mutableListOf<AccountsSummaryItem>()
        if (bankAccounts.isNotEmpty()) {

            // Rounds to cents through a long. A bankSum of 1234.567 becomes 123456.7, then 123457,
            // then 1234.57, which is formatted by Double.toString.
            bankAccountsList.add(
                AccountsSummaryItem(
                    title = getResources().getString(R.string.ftm_cash),
                    totalCount = bankAccounts.size,
                    total = "${((bankSum * 100.0).roundToLong() / 100.0)}",
                    icon = R.drawable.ic_badgeaccountcash, currencyCode = bankAccounts[0].balance.currency
                )
            )
        } else {
            // An empty category still gets a row, with its title and a count of 0. Total, icon and
            // currency are left to AccountsSummaryItem's defaults.
            bankAccountsList.add(
                AccountsSummaryItem(
                    title = getResources().getString(R.string.ftm_cash), totalCount = bankAccounts.size
                )
            )
        }

        if (creditAccounts.isNotEmpty()) {
            bankAccountsList.add(
                AccountsSummaryItem(
                    title = getResources().getString(R.string.ftm_credit),
                    totalCount = creditAccounts.size,
                    total = "${((creditSum * 100.0).roundToLong() / 100.0)}",
                    icon = R.drawable.ic_badgeaccountcredit, currencyCode = creditAccounts[0].balance.currency
                )
            )
        } else {
            bankAccountsList.add(
                AccountsSummaryItem(
                    title = getResources().getString(R.string.ftm_credit),
                    totalCount = creditAccounts.size
                )
            )
        }
        // When the metadata cannot be parsed, the empty string is what gets passed to the plan
        // check.
        val featuresPlanMetaData = getFeaturesPlanMetaData()
        if (FTMConstants.isFtmUltimatePlan(featuresPlanMetaData)) {
            if (investmentAccounts.isNotEmpty()) {
                bankAccountsList.add(
                    AccountsSummaryItem(
                        title = getResources().getString(R.string.ftm_investment),
                        totalCount = investmentAccounts.size,
                        total = "${((investmentSum * 100.0).roundToLong() / 100.0)}",
                        icon = R.drawable.ic_badgeaccountinvestments,
                        currencyCode = investmentAccounts[0].balance.currency
                    )
                )
            } else {
                bankAccountsList.add(
                    AccountsSummaryItem(
                        title = getResources().getString(R.string.ftm_investment),
                        totalCount = investmentAccounts.size
                    )
                )
            }

            if (loanAccounts.isNotEmpty()) {
                bankAccountsList.add(
                    AccountsSummaryItem(
                        title = getResources().getString(R.string.ftm_loans),
                        totalCount = loanAccounts.size,
                        total = "${((loanSum * 100.0).roundToLong() / 100.0)}",
                        icon = R.drawable.ic_badgeaccountloans, currencyCode = loanAccounts[0].balance.currency
                    )
                )
            } else {
                bankAccountsList.add(
                    AccountsSummaryItem(
                        title = getResources().getString(R.string.ftm_loans),
                        totalCount = loanAccounts.size
                    )
                )
            }
        }

        return bankAccountsList
    }

    /**
     * Uses the Application's resources, so strings resolve against the application context rather
     * than an activity.
     */
    fun getResources(): Resources {
        return getApplication<Application>().resources
    }

    /**
     * Parses the stored features-metadata JSON and returns its FTM config string. Any exception,
     * including a null parse result being dereferenced, returns "".
     */
    fun getFeaturesPlanMetaData(): String {
        return try {
            Gson().fromJson(
                mStateManager.featuresMetadata,
                FeaturesPlanMetadata::class.java
            ).planMetadata.financialTransactionMonitoring.ftmConfig
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * Builds the summary cards in a fixed order. The suspicious card always comes first, in either
     * its found or none form, followed by the new-accounts card and then the disconnected-accounts
     * card, each only when its count is above zero.
     */
    fun getSummaryData(context: Context): List<FinancialSummaryData> {
        val financialsData = mutableListOf<FinancialSummaryData>()

        //handles both cases: 0 suspicious or >0
        val suspiciousData = if (summarySuspiciousCountValue.value.toInt() > 0) {
            // The count both selects the plural form and fills the title's placeholder. The
            // description only selects a form: with 3 the title gets the plural text for 3 with 3
            // inserted.
            val text = summarySuspiciousCountValue.value.toInt()
            FinancialSummaryData(
                icon = R.drawable.illo0331,
                title = context.resources.getQuantityString(
                    R.plurals.new_suspicious_accounts_count_text, text, text
                ),
                description = context.resources.getQuantityString(
                    R.plurals.one_suspicious_account_found_text, text
                ),
                flowType = FlowType.SUSPICIOUS_TRANSACTIONS_FOUND.name
            )
        } else {
            // The zero case shows static strings and hides the arrow, so it acts as a
            // non-navigating card.
            FinancialSummaryData(
                icon = R.drawable.illo0330,
                title = context.resources.getString(R.string.no_new_suspicious_transactions),
                description = context.resources.getString(R.string.no_new_suspicious_transactions_desc),
                flowType = FlowType.NO_SUSPICIOUS_TRANSACTIONS.name,
                shouldShowArrow = false
            )
        }

        financialsData.add(suspiciousData)

        // apply adds the card as a side effect, so nothing is added when the count is 0.
        if (newAccountsCountValue.value > 0) {
            val text = newAccountsCountValue.value
            FinancialSummaryData(
                icon = R.drawable.illo0135,
                title = context.resources.getQuantityString(
                    R.plurals.new_accounts_found_count_text, text, text
                ),
                description = context.resources.getString(R.string.new_accounts_found_text),
                flowType = FlowType.NEW_ACCOUNTS_FOUND.name
            ).apply {
                financialsData.add(this)
            }
        }

        // Reads the count kept by bindDisconnectedAccounts, so accounts must be bound before this
        // card can appear.
        if (disconnectedAccountValue.value > 0) {
            val text = disconnectedAccountValue.value
            FinancialSummaryData(
                icon = R.drawable.ic_illo0010_6,
                title = context.resources.getQuantityString(
                    R.plurals.disconnected_accounts_found_count_text, text, text
                ),
                description = context.resources.getString(R.string.disconnected_accounts_found_text),
                flowType = FlowType.DISCONNECTED_ACCOUNTS_FOUND.name
            ).apply {
                financialsData.add(this)
            }
        }

        return financialsData
    }

    /**
     * When an equal chip exists, it publishes the backing list without every chip sharing its
     * FilterId, then removes the element at itemIndex from the backing list. It returns that
     * mutable backing list itself, and itemIndex must be in bounds.
     */
    fun updateTransactionFilterData(
        itemIndex: Int,
        filterItem: FilterTransactionModel
    ): ArrayList<FilterTransactionModel> {
        if (filtersList.contains(filterItem)) {
            filteredDataModelListValue.value =
                filtersList.filter { it.FilterId != filterItem.FilterId }
            filtersList.removeAt(itemIndex)
        }
        return filtersList
    }

    /**
     * Publishes an empty copy so observers see the cleared state.
     */
    fun clearFilterTransactionData() {
        filtersList.clear()
        filteredDataModelListValue.value = filtersList.toList()
    }

    /**
     * Separates the single date chip from the account chips.
     */
    enum class FilterType { ACCOUNT, DATE }

    /**
     * Rebuilds all chips from scratch, with the date chip first and then one chip per account. An
     * empty selectedDateRange means no date chip is added.
     */
    fun setTransactionFilterData(transactionFilterData: FilterTransactionData) {
        filtersList.clear()
        // Observers first receive an empty list, then the rebuilt list at the end of this method.
        filteredDataModelListValue.value = filtersList.toList()
        if (transactionFilterData.selectedDateRange.isNotEmpty()) {
            filtersList.add(
                FilterTransactionModel(
                    FilterType = FilterType.DATE,
                    FilterId = transactionFilterData.selectedDateIndex.toString(),
                    filterName = transactionFilterData.selectedDateRange
                )
            )
        }

        // Pairs each id with the name at the same index, so ids [a, b] with names [X, Y] give
        // chips (a, X) and (b, Y).
        for (index in transactionFilterData.accountIds.indices) {
            filtersList.add(
                FilterTransactionModel(
                    FilterType = FilterType.ACCOUNT,
                    FilterId = transactionFilterData.accountIds[index],
                    filterName = transactionFilterData.accountnames[index]
                )
            )
        }
        // toList gives Compose a new list instance rather than the mutable backing list.
        filteredDataModelListValue.value = filtersList.toList()
    }

    /**
     * Turns a date-range index into a start date. For example, 2 gives 60 days ago, and any index
     * outside 0 to 3 falls back to 30 days, matching the labels in setSelectedDateRange.
     */
    fun getTransactionFromDate(daysAgoIndex: Int): String {
        val fromDate: String = when (daysAgoIndex) {
            0 -> FTMDateUtility.daysAgo(7) // last 7 days as 0 index
            1 -> FTMDateUtility.daysAgo(30) // last 30 days as 1 index
            2 -> FTMDateUtility.daysAgo(60) // last 60 days as 2 index
            3 -> FTMDateUtility.daysAgo(90) // last 90 days as 3 index
            else -> FTMDateUtility.daysAgo(30)
        }
        return fromDate
    }

    /**
     * Zero days ago, meaning today's date in FTMDateUtility's format.
     */
    fun getTransactionToDate(): String {
        val toDate: String = FTMDateUtility.daysAgo(0)
        return toDate
    }

    /**
     * The label indexes match getTransactionFromDate, so the chip text and the query window stay
     * in step, including the 30-day fallback.
     */
    fun setSelectedDateRange(value: Int) {
        filteredDateRangeValue.value = when (value) {
            0 -> "last 7 days"
            1 -> "last 30 days"
            2 -> "last 60 days"
            3 -> "last 90 days"
            else -> "last 30 days"
        }
    }

    /**
     * Stores the transactions call outcome text for the UI.
     */
    fun setTransactionsApiResponse(apiResult: String) {
        transactionsApiResponseValue.value = apiResult
    }

    /**
     * Stores the accounts call outcome text, which sendCardPromptedEvent checks for "FAILURE".
     */
    fun setAccountsApiResponse(apiResult: String) {
        accountsApiResponseValue.value = apiResult
    }

    /**
     * Relative time since the stored accounts fetch time.
     */
    fun getLastAccountsUpdatedTime(): String {
        return FTMDateUtility.getTimeDifference(
            getApplication(), mStateManager.ftmAccountsAPIFetchTime
        )
    }

    /**
     * Uses the same transactions fetch time as getLastTransactionUpdatedTime, but the pattern has
     * a semicolon between date and time.
     */
    fun getLastSummaryUpdatedTime(): String {
        return FTMDateUtility.getMonthYearDateTime(
            "MMM dd, yyyy ; hh:mm a",
            this.mStateManager.ftmTransactionsAPIFetchTime
        )
    }

    fun getLastTransactionUpdatedTime(): String {
        return FTMDateUtility.getMonthYearDateTime(
            "MMM dd, yyyy hh:mm a",
            this.mStateManager.ftmTransactionsAPIFetchTime
        )
    }

    /**
     * Maps a threshold type name to its localized detail text. Unknown names return "".
     */
    fun getTransactionInsights(type: String): String {
        return when (type) {
            FTMThresholdType.LARGE_DEPOSIT.name -> {
                getResources().getString(R.string.transaction_details_large_deposit)
            }

            FTMThresholdType.LARGE_PURCHASE.name -> {
                getResources().getString(R.string.transaction_details_large_purchase)
            }

            FTMThresholdType.BILL_CHANGED.name -> {
                getResources().getString(R.string.transaction_details_bill_changed)
            }

            FTMThresholdType.SUBSCRIPTION_CHANGED.name -> {
                getResources().getString(R.string.transaction_details_sub_changed)
            }

            FTMThresholdType.DUPLICATE_TRANSACTION.name -> {
                getResources().getString(R.string.duplicate_transaction)
            }

            else -> ""
        }
    }

    /**
     * Disconnected accounts get the reconnect text. Otherwise the result is the relative age of
     * the first dataset's lastUpdated, or "" with no dataset. If an exception is thrown it is
     * logged and "" is returned.
     */
    fun getRefreshTime(accounts: Accounts): String {
        var updatedTime = ""
        try {
            updatedTime = if (isAccountDisConnected(accounts)) {
                getResources().getString(R.string.account_reconnect_text)
            } else if (accounts.dataset.isNotEmpty()) {
                FTMDateUtility.getAccountTimeDifference(
                    getApplication(), accounts.dataset[0].lastUpdated
                )
            } else {
                ""
            }

        } catch (ex: Exception) {
            McLog.d("TransactionMonitoringDashboardViewModel", ex.message.toString())
        }
        return updatedTime
    }

    /**
     * Disconnected accounts get the primary colour so the reconnect text stands out. Every other
     * account is grey.
     */
    fun getRefreshTimeColor(accounts: Accounts): Color {
        return if (isAccountDisConnected(accounts)) {
            ns_primary_color
        } else {
            ns_grey_700
        }
    }

    /**
     * With an empty dataset the loop body never runs, so the result is false.
     */
    fun isAccountDisConnected(accounts: Accounts): Boolean {
        var isDisconnected = false
        // Only the first dataset decides whether the account is disconnected
        for (datasetItem: Dataset in accounts.dataset) {
            if ((datasetItem.additionalStatus == "INCORRECT_CREDENTIALS") ||
                (datasetItem.additionalStatus == "NEW_AUTHENTICATION_REQUIRED") ||
                (datasetItem.additionalStatus == "CONSENT_REQUIRED") ||
                (datasetItem.additionalStatus == "CONSENT_EXPIRED") ||
                (datasetItem.additionalStatus == "CONSENT_REVOKED") ||
                (datasetItem.additionalStatus == "INCORRECT_OAUTH_TOKEN")
            ) {
                isDisconnected = true
            }
            break
        }
        return isDisconnected
    }

    /**
     * Counts provider accounts whose refresh did not fully succeed, stores that count and returns
     * it. Because || short-circuits, dataset[0] is read only when status is SUCCESS. Example:
     * FAILED, plus SUCCESS with AVAILABLE_DATA_RETRIEVED, gives 1.
     */
    fun updateRefreshAccountsUpdated(providerAccounts: ArrayList<ProviderAccount>): Int {
        val providerAccountList: ArrayList<ProviderAccount> = arrayListOf()
        providerAccounts.forEach { providerAccount ->
            if ((providerAccount.status != "SUCCESS") ||
                (providerAccount.dataset[0].additionalStatus != "AVAILABLE_DATA_RETRIEVED")
            ) {
                providerAccountList.add(providerAccount)
            }

        }
        McLog.d(TAG, "providerAccountList : ${providerAccountList.size}")
        refreshFailedAccountsCount.value = providerAccountList.size
        return providerAccountList.size
    }

    /**
     * Reports a transaction detail view. The container maps to cash, credit, loan or investment,
     * and anything else maps to "".
     */
    fun postTransactionsDetailsScreenAnalytics(transactionsInfo: Transactions, type: String) {
        val insightName = getTransactionInsightsName(type)
        val accountType = when (transactionsInfo.CONTAINER) {
            "bank" -> {
                "cash"
            }

            "creditCard" -> {
                "credit"
            }

            "loan" -> {
                "loan"
            }

            "investment" -> {
                "investment"
            }

            else -> {
                ""
            }
        }
        val screenName = "ftm_transactions_details_" + insightName
        // Only a suspicious transaction with a known insight type gets its own screen name, such
        // as ftm_transactions_details_large_deposit. Everything else is reported as regular.
        if (transactionsInfo.isSuspicious == true && insightName.isNotEmpty()) {
            TransactionMonitoringScreenAnalytics(
                category = "engagement",
                screenName = screenName,
                screenType = "transactions",
                screenDetails = accountType
            ).publish()
        } else {
            TransactionMonitoringScreenAnalytics(
                category = "engagement",
                screenName = "ftm_transactions_details_regular",
                screenType = "transactions",
                screenDetails = accountType
            ).publish()
        }
    }

    /**
     * "transactions" sends see_all_suspicious_ts. Any other value, including "", sends
     * see_all_accounts.
     */
    fun sendFTMFactorSeeAllClickActionAnalytics(value:String) {
        if(value == "transactions") {
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_factor_click",
                category = "engagement",
                category1 = "id_protection",
                hitScreenName = "ftm_summary",
                result = "success",
                actionLabel = "see_all_suspicious_ts",
                label3 = "na",
                label4 = "na",
                label5 = "na",
                label6 = "na",
                label7 = "na",
                label8 = "na"
            ).publish()
        } else {
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_factor_click",
                category = "engagement",
                category1 = "id_protection",
                hitScreenName = "ftm_summary",
                result = "success",
                actionLabel = "see_all_accounts",
                label3 = "na",
                label4 = "na",
                label5 = "na",
                label6 = "na",
                label7 = "na",
                label8 = "na"
            ).publish()
        }
    }

    /**
     * More than one failed account gives the multiple-refresh message in label8. Zero or one gives
     * the single message.
     */
    fun sendUnableToRefreshSnackBarClickActionAnalytics() {
        val errorMessage = if(refreshFailedAccountsCount.value>1) {"unable_to_multiple_refresh"} else {"unable_to_refresh"}
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_factor_click",
            category = "engagement",
            category1 = "id_protection",
            hitScreenName = "ftm_summary",
            result = "success",
            actionLabel = "na",
            label3 = "na",
            label4 = "na",
            label5 = "na",
            label6 = "na",
            label7 = "na",
            label8 = errorMessage
        ).publish()
    }

    /**
     * Maps a summary card's flow type to an analytics card name, with "na" for unknown flows. Only
     * the suspicious card also reports the summary count.
     */
    fun sendSummaryCardClickActionAnalytics(flowType: String) {
        val cardName = when (flowType) {
            FlowType.SUSPICIOUS_TRANSACTIONS_FOUND.name -> "new_suspicious_ts"
            FlowType.NEW_ACCOUNTS_FOUND.name -> "agg_new_accounts_found"
            FlowType.DISCONNECTED_ACCOUNTS_FOUND.name -> "disconnected_accounts"
            else -> "na"
        }
        if (flowType == FlowType.SUSPICIOUS_TRANSACTIONS_FOUND.name) {
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_factor_click",
                category = "engagement",
                category1 = "id_protection",
                hitScreenName = "ftm_summary",
                result = "success",
                actionLabel = "na",
                label3 = summarySuspiciousCountValue.value,
                label4 = "na",
                label5 = "na",
                label6 = "na",
                label7 = "na",
                label8 = cardName
            ).publish()
        } else {
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_factor_click",
                category = "engagement",
                category1 = "id_protection",
                hitScreenName = "ftm_summary",
                result = "success",
                actionLabel = "na",
                label3 = "na",
                label4 = "na",
                label5 = "na",
                label6 = "na",
                label7 = "na",
                label8 = cardName
            ).publish()
        }
    }


    /**
     * The provider name defaults to "na" when it is empty.
     */
    fun sendFTMTransactionDetailsActionAnalytics(providerName: String = "", transactionsInfo: Transactions) {
        var pName = "na"

        if(providerName.isNotEmpty()) pName = providerName

        var screenName = "ftm_transactions_details_regular"

        // Every insight overwrites screenName, so the last one wins. [LARGE_DEPOSIT, BILL_CHANGED]
        // gives ftm_transactions_details_bill_change, and an unknown last insight leaves an empty
        // suffix.
        if (transactionsInfo.isSuspicious ==true && transactionsInfo.insights.isNotEmpty()) {
            transactionsInfo.insights.forEach {
                screenName = "ftm_transactions_details_" + getTransactionInsightsName(it.insightName.toString())
            }
        }


        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_factor_click",
            category = "engagement",
            category1 = "id_protection",
            hitScreenName = screenName,
            result = "success",
            actionLabel = "bank_website",
            label3 = "na",
            label4 = "na",
            label5 = pName,
            label6 = "na",
            label7 = "na",
            label8 = "na"
        ).publish()

    }

    /**
     * Publishes only after a failed refresh-all. More than one failed account reports the count
     * with the multiple-accounts text; otherwise it reports "na" with the single text.
     */
    fun sendFTMSummaryUnableToRefreshScreenAnalytics(
        screenName: String = "ftm_summary",
        category: String = "engagement",
        screenType: String = "summary"
    ) {
        if (!ftmRefreshAllAccountsSuccessValue.value) {
            val numberofDisconnectedAccounts = if(refreshFailedAccountsCount.value>1) {refreshFailedAccountsCount.value.toString()}else{"na"}
             val unAbleToRefreshText =if(refreshFailedAccountsCount.value>1) {"unable_to_refresh_multiple_accounts"}else {"unable_to_refresh_accounts"}
            TransactionMonitoringScreenAnalytics(
                category = category,
                screenName = screenName,
                screenType = screenType,
                screenDetails = numberofDisconnectedAccounts,
                cardNames = unAbleToRefreshText,
                screenOrCard = "card"
            ).publish()
        }

    }

    /**
     * Short analytics names for the five threshold types. Any other type returns "".
     */
    fun getTransactionInsightsName(type: String): String {
        return when (type) {
            FTMThresholdType.LARGE_DEPOSIT.name -> {
                "large_deposit"
            }

            FTMThresholdType.LARGE_PURCHASE.name -> {
                "large_purchase"
            }

            FTMThresholdType.BILL_CHANGED.name -> {
                "bill_change"
            }

            FTMThresholdType.SUBSCRIPTION_CHANGED.name -> {
                "subs_chng"
            }

            FTMThresholdType.DUPLICATE_TRANSACTION.name -> {
                "dup_txn"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Keeps only the five known insight names, in their original order and with duplicates kept. A
     * transaction with no insights gives an empty list.
     */
    fun getTransactionInsightsList(transactions: Transactions): List<String> {
        val insights: MutableList<String> = mutableListOf()

        if (transactions.insights.isNotEmpty()) {
            transactions.insights.forEach { insight ->
                when (insight.insightName) {
                    FTMThresholdType.LARGE_DEPOSIT.name,
                    FTMThresholdType.LARGE_PURCHASE.name,
                    FTMThresholdType.BILL_CHANGED.name,
                    FTMThresholdType.SUBSCRIPTION_CHANGED.name,
                    FTMThresholdType.DUPLICATE_TRANSACTION.name -> {
                        insights.add(insight.insightName.toString())
                    }
                }
            }
        }

        return insights
    }

    /**
     * Same event pattern, one new LiveData per request.
     */
    fun getFtmTransactionDetails(transactionId: Int): LiveData<Bundle> {
        val result = MutableLiveData<Bundle>()
        EventGetFtmTransactionDetails(transactionId, result).publish()
        return result
    }

    /**
     * Marks every unread new-account insight as read in one request. An empty input publishes
     * nothing, so the returned LiveData never receives a value; a non-empty input with no unread
     * items still publishes an empty request.
     */
    fun updateFtmNewAccountRemediationStatus(
        insightsListResponse: List<AccountInsights>
    ): LiveData<Bundle> {
        val insights = ArrayList<Insights>()
        val result = MutableLiveData<Bundle>()
        if(insightsListResponse.isNotEmpty()) {
            for (newAccounts in insightsListResponse) {
                if (newAccounts.remediationStatus == "unread") {
                    val insight = Insights(newAccounts.name, "read")
                    insights.add(insight)
                }
            }
            EventUpdateFtmNewAccountRemediationStatus(FtmNewAccountRemediationRequestModel(insights), result).publish()
        }
        return result
    }

    /**
     * Marks exactly one transaction as read. A null id is passed through into the request
     * unchanged.
     */
    fun updateFtmTransRemediationStatus(transactionId: Int?): LiveData<Bundle> {
        val result = MutableLiveData<Bundle>()
        val transaction = ProviderTransactions(transactionId, "read")
        EventUpdateFtmTransRemediationStatus(
            FtmTransRemediationRequestModel(
                arrayListOf(transaction)
            ),
            result
        ).publish()
        return result
    }

    /**
     * Guards on the stored count, so callers can invoke it without checking first.
     */
    fun sendFTMSummaryDisconnectedAccountsScreenAnalytics(
        screenName: String = "ftm_summary",
        category: String = "engagement",
        screenType: String = "summary",
        cardName: String
    ) {
        if(disconnectedAccountValue.value > 0) {
            TransactionMonitoringScreenAnalytics(
                category = category,
                screenName = screenName,
                screenType = screenType,
                screenDetails = disconnectedAccountValue.value.toString(),
                cardNames = cardName,
                screenOrCard = "card"
            ).publish()
        }
    }

    /**
     * Publishes unconditionally. bindTransactionsList calls it when the accounts transaction list
     * is empty.
     */
    fun sendFTMNoTransactionsScreenAnalytics(
        screenName: String = "ftm_no_transactions",
        category: String = "engagement",
        screenType: String = "transactions",
        cardName: String
    ) {
        TransactionMonitoringScreenAnalytics(
            category = category,
            screenName = screenName,
            screenType = screenType,
            cardNames = cardName
        ).publish()
    }

    /**
     * add_more_accounts is special: it sends two card events only while sortedTransactionMap is
     * empty, and nothing otherwise. Any other card name sends one event with the default
     * screen-or-card value.
     */
    fun sendFTMSummaryScreenAnalytics(
        screenName: String = "ftm_summary",
        category: String = "engagement",
        screenType: String = "summary",
        cardName: String
    ) {
        if (cardName == "add_more_accounts") {
            if (sortedTransactionMap.value.isEmpty()) {
                TransactionMonitoringScreenAnalytics(
                    category = category,
                    screenName = screenName,
                    screenType = screenType,
                    cardNames = "no_suspicious_add_more_accounts",
                    screenOrCard = "card"
                ).publish()
                TransactionMonitoringScreenAnalytics(
                    category = category,
                    screenName = screenName,
                    screenType = screenType,
                    cardNames = "no_suspicious_transactions",
                    screenOrCard = "card"
                ).publish()
            }

        } else {
            TransactionMonitoringScreenAnalytics(
                category = category,
                screenName = screenName,
                screenType = screenType,
                cardNames = cardName
            ).publish()
        }

    }

    /**
     * Transactions-tab event carrying a card name. It is sent as a screen event unless the caller
     * passes a different value.
     */
    fun sendFTMTransactionsScreenAnalytics(
        cardName: String,
        isScreenOrCard: String = "screen"
    ) {
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = "ftm_transactions",
            screenType= "transactions",
            cardNames = cardName,
            screenOrCard = isScreenOrCard
        ).publish()
    }

    /**
     * Like sendFTMTransactionsScreenAnalytics, but it sends screen details instead of a card name.
     */
    fun sendFTMSuspiciousTransactionsScreenAnalytics(
        screenDetails: String,
        isScreenOrCard: String = "screen"
    ) {
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = "ftm_transactions",
            screenType = "transactions",
            screenDetails = screenDetails,
            screenOrCard = isScreenOrCard
        ).publish()
    }

    /**
     * Accounts-tab event. Card name and details default to "na".
     */
    fun sendFTMAccountsScreenAnalytics(
        screenName: String,
        cardName: String = "na",
        isScreenOrCard: String = "screen",
        screenDetails: String = "na"
    ) {
        TransactionMonitoringScreenAnalytics(
            category = "engagement",
            screenName = screenName,
            screenType = "accounts",
            screenDetails = screenDetails,
            cardNames = cardName,
            screenOrCard = isScreenOrCard
        ).publish()
    }

    /**
     * Accounts-tab version of the unable-to-refresh event. Its texts use the singular word
     * "account", and it sends no account count.
     */
    fun sendFTMAccountsUnableToRefreshScreenAnalytics(
        screenName: String = "ftm_accounts",
        category: String = "engagement",
        screenType: String = "accounts",
        isScreenOrCard: String = "card"
    ) {
        if (!ftmRefreshAllAccountsSuccessValue.value) {
            val unAbleToRefreshText =if(refreshFailedAccountsCount.value>1) {"unable_to_refresh_multiple_account"}else {"unable_to_refresh_account"}
            TransactionMonitoringScreenAnalytics(
                category = category,
                screenName = screenName,
                screenType = screenType,
                cardNames = unAbleToRefreshText,
                screenOrCard = isScreenOrCard
            ).publish()
        }
    }

    /**
     * Marks the start of a pull-to-refresh. It pairs with sendPullRefreshCompleteActionAnalytics,
     * whose caller supplies the timing.
     */
    fun sendPullRefreshStartActionAnalytics() {
        TransactionMonitoringActionAnalytics(
            eventId = "pps_ftm_accounts_refresh_start",
            category = "engagement",
            category1 = "id_protection",
            hitScreenName = "ftm_accounts",
            result = "success",
            actionLabel = "refresh"
        ).publish()
    }

    /**
     * Rounds the elapsed milliseconds to whole seconds. Example: a start of 1000 and an end of
     * 3600 give 2.6, which rounds to 3. A non-empty resultDetails reports failure; otherwise
     * success.
     */
    fun sendPullRefreshCompleteActionAnalytics(resultDetails: String = "", startTime: Long, endTime: Long) {
        // Refresh duration in seconds
        val duration = ((endTime - startTime) / 1000.0).roundToLong()
        if (resultDetails.isNotEmpty()) {
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_accounts_refresh_complete",
                category = "engagement",
                category1 = "id_protection",
                hitScreenName = "ftm_accounts",
                result = "failure",
                resultDetails = resultDetails,
                actionLabel = duration.toString()
            ).publish()
        } else {
            TransactionMonitoringActionAnalytics(
                eventId = "pps_ftm_accounts_refresh_complete",
                category = "engagement",
                category1 = "id_protection",
                hitScreenName = "ftm_accounts",
                result = "success",
                actionLabel = duration.toString()
            ).publish()
        }
    }

    /**
     * Publishes onboarding card events from the bound accounts list. The default call sends
     * per-container account counts, isSuspicious adds the suspicious card, and isActionEvent adds
     * the card action; both flags together send both of those.
     */
    fun sendCardPromptedEvent(
        isActionEvent: Boolean = false, isSuspicious: Boolean =  false
    ) {

        val bankAccounts = bankAccountsListValue.value.filter {
            it.CONTAINER == "bank"
        }
        val creditAccounts = bankAccountsListValue.value.filter {
            it.CONTAINER == "creditCard"
        }
        val investmentAccounts = bankAccountsListValue.value.filter {
            it.CONTAINER == "investment"
        }
        val loanAccounts = bankAccountsListValue.value.filter {
            it.CONTAINER == "loan"
        }

        // Any accounts outcome other than exactly "FAILURE" gives review_transactions.
        val cardAction = if (accountsApiResponseValue.value == "FAILURE") {
            "contact_support"
        } else {
            "review_transactions"
        }

        // Sends two container cards (bank and credit card), or four on the ultimate plan, each
        // with its account count as cardSeqId.
        if (!isActionEvent && !isSuspicious) {
            FTMCardAnalytics(
                screenName = "ftm_summary",
                feature = "financial_transaction_monitoring", category = "onboarding", trigger = "ftm_summary",
                screenType = "dashboard", screenDetails = cardAction, screenFlow = "bank",screenOrCard = "card"
               , cardSeqId = bankAccounts.size.toString()
            ).publish()

            FTMCardAnalytics(
                screenName = "ftm_summary",
                feature = "financial_transaction_monitoring", category = "onboarding", trigger = "ftm_summary",
                screenType = "dashboard", screenDetails = cardAction, screenFlow = "credit_card",screenOrCard = "card"
               , cardSeqId = creditAccounts.size.toString()

            ).publish()

            // Uses the same plan check as getAccountSummaryData, so investment and loan cards
            // appear only where those summary rows do.
            val featuresPlanMetaData = getFeaturesPlanMetaData()
            if (FTMConstants.isFtmUltimatePlan(featuresPlanMetaData)) {
                FTMCardAnalytics(
                    screenName = "ftm_summary",
                    feature = "financial_transaction_monitoring", category = "onboarding", trigger = "ftm_summary",
                    screenType = "dashboard", screenDetails = cardAction, screenFlow = "investment",screenOrCard = "card"
                   , cardSeqId = investmentAccounts.size.toString()

                ).publish()

                FTMCardAnalytics(
                    screenName = "ftm_summary",
                    feature = "financial_transaction_monitoring", category = "onboarding", trigger = "ftm_summary",
                    screenType = "dashboard", screenDetails = cardAction, screenFlow = "loan",screenOrCard = "card"
                   , cardSeqId = loanAccounts.size.toString()

                ).publish()
            }

        }
            // The summary suspicious count text is sent as cardSeqId.
            if (isSuspicious) {
                FTMCardAnalytics(
                    screenName = "ftm_summary",
                    feature = "financial_transaction_monitoring", category = "onboarding", trigger = "ftm_summary",
                    screenType = "ftm_suspicious_transactions", screenDetails = cardAction, screenFlow = "ftm_summary",screenOrCard = "card",cardSeqId = summarySuspiciousCountValue.value
                ).publish()
            }

        // This check is separate from the others, so an action event can go out alongside the
        // suspicious card.
        if (isActionEvent) {
            FTMDashboardCardActionAnalytics(
                eventId = "pps_card_action", feature = "financial_transaction_monitoring",category1 = "id_protection",category = "onboarding",
                hitTrigger = "ftm_summary", hitScreenName = "ftm_summary", result = "success", label2 = "null", label3 = "ftm_suspicious_transactions",
                ftmStatus = "see_all_suspicious_transactions", cardStatus = "unlocked", tag = "ftm_summary"
            ).publish()
        }
    }

    /**
     * Opens the bank's page when the tap on the contact text (bank sentence, a space, then the
     * provider name) lands on the provider name; with no bank URL nothing is opened.
     */
    fun openBankUrl(
        accountInfo: Accounts,
        transactionsInfo: Transactions,
        ftmBankBaseUrl: String,
        uriHandler: UriHandler,
        offset: Int
    ) {
        // With no base URL configured, the method returns without opening anything.
        if (ftmBankBaseUrl.isEmpty()) return
        // The provider name begins one character after the bank sentence, because of the space
        // between them. With a 20-character sentence, start is 21.
        val start = getResources().getString(R.string.ftm_transaction_contact_bank_desc).length + 1
        // The range is half-open. With start 21 and a 4-character provider name, offsets 21 to 24
        // open the URL, and 25 does not.
        if (offset >= start && offset < start + accountInfo.providerName.length) {
            uriHandler.openUri(ftmBankBaseUrl)
        }
    }
}
