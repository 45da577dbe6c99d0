/*
 * Holds the state for an account detail screen: it groups transactions by date into a newest-first
 * map, totals debits, and builds the list of active date and account filters. Fetching and
 * deleting are not done here. Each request method creates a fresh MutableLiveData, wraps it with
 * the request parameters in an event, publishes the event and returns the LiveData. The caller
 * observes that LiveData for a Bundle posted by whatever handles the event. Filters are kept in a
 * plain mutable list and copied into Compose state after each change.
 */
package com.zenrivio.financialtrasactionmonitoring.ui.viewModel

import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.analytics.TransactionMonitoringScreenAnalytics
import com.zenrivio.financialtrasactionmonitoring.data.Accounts
import com.zenrivio.financialtrasactionmonitoring.data.FtmProviderIconResponse
import com.zenrivio.financialtrasactionmonitoring.data.FtmTransactionRequestModel
import com.zenrivio.financialtrasactionmonitoring.data.Transactions
import com.zenrivio.financialtrasactionmonitoring.event.EventDeleteFtmAccount
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmAccountsList
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmSuspiciousTransactionsCount
import com.zenrivio.financialtrasactionmonitoring.event.EventFetchFtmTransactionsList
import com.zenrivio.financialtrasactionmonitoring.util.FTMDateUtility
import javax.inject.Inject
import kotlin.comparisons.compareValues
import kotlin.math.roundToLong

class AccountDetailViewModel @Inject constructor(
    context: Application,
    var mStateManager: AppStateManager
) : AndroidViewModel(context) {

    /**
     * Keys are transaction date strings in descending order, replaced on each
     * bindAccountsTransactionsList call.
     */
    var sortedTransactionMap = mutableStateOf<Map<String, List<Transactions>>>(emptyMap())
    var bankAccountsList = mutableStateOf<List<Accounts>>(arrayListOf())
    /**
     * This is the same state object as bankAccountsList, not a copy, so writing through either
     * name updates both; the other "Value" fields alias their states the same way.
     */
    var bankAccountsListValue = bankAccountsList
    private var transactionsState = mutableStateOf<List<Transactions>>(arrayListOf())
    private var transactionsStateValue = transactionsState
    var bankProviderIconsList = mutableStateOf<FtmProviderIconResponse>(FtmProviderIconResponse())
    var bankProviderIconsValue = bankProviderIconsList
    /**
     * Working list that the filter methods mutate; the UI reads copies of it through
     * selectFilteredDataModelList.
     */
    public var selectFiltersList: ArrayList<AccountFilterTransactionModel> = arrayListOf()
    var selectFilteredDataModelList = mutableStateOf<List<AccountFilterTransactionModel>>(arrayListOf())
    var selectFilteredDataModelListValue = selectFilteredDataModelList
    var suspiciousCountValue = mutableStateOf<Int>(0)

    fun bindAccountsTransactionsList(transactions: List<Transactions>) {
        sortedTransactionMap.value = bindTransactionsList(transactions)
    }

    /**
     * Also stores the full input, including undated transactions, in transactionsState. Within
     * each date bucket, transactions keep their input order.
     */
    public fun bindTransactionsList(transactions: List<Transactions>): Map<String, List<Transactions>> {

        this.transactionsStateValue.value = transactions

        val transMap: HashMap<String, ArrayList<Transactions>> = hashMapOf()
        transactions.forEach { transaction ->
            val transDate: String? = transaction.transactionDate
            // For a null date the lookup finds nothing, so a throwaway list is created and then
            // discarded below.
            var transactionListForDate: ArrayList<Transactions> = transMap[transDate] ?: arrayListOf()
            transactionListForDate.add(transaction)
            // transactions without a date are not grouped
            if (transDate != null) {
                transMap[transDate] = transactionListForDate
            }
        }
        // compareValues(date2, date1) reverses natural String order, so keys "a", "c", "b" come
        // out as "c", "b", "a". This is lexicographic order, not calendar order. toMap keeps that
        // iteration order.
        return transMap.toSortedMap(Comparator { date1, date2 ->

            compareValues(date2,date1)

        }).toMap()


    }

    /**
     * skip and top page through results, so the defaults request the first 50. Empty date strings
     * are passed through unchanged.
     */
    fun getFTMTransactionsList(
        accountIds: ArrayList<String>,
        skipValue: Int = 0,
        topValue: Int = 50,
        fromDate : String = "",
        toDate : String = ""
    ): LiveData<Bundle> {
        McLog.d("PageNation", "skip_value "+ skipValue + ":  top_value "+ topValue)
        val result = MutableLiveData<Bundle>()
        val reqFetchTransactionList = FtmTransactionRequestModel(
            accountIds = accountIds,
            top = topValue,
            skip = skipValue,
            fromDate = fromDate,
            toDate = toDate
        )


        // The returned LiveData has no value until the event's handler posts a Bundle into it.
        val command = EventFetchFtmTransactionsList(reqFetchTransactionList, result)
        command.publish()

        return result
    }

    /**
     * accountIds is a single String, and type defaults to "suspicious".
     */
    fun fetchSuspiciousTransactionsCount(
        fromDate: String = "",
        toDate: String = "",
        accountIds: String,
        type: String = "suspicious",
        remediationStatus: String = "",
    ): LiveData<Bundle> {
        val result = MutableLiveData<Bundle>()

        val command = EventFetchFtmSuspiciousTransactionsCount(
            fromDate = fromDate,
            toDate = toDate,
            type = type,
            accountIds = accountIds,
            remediationStatus = remediationStatus,
            eventWithLiveData = result
        )
        command.publish()
        return result
    }


    fun getFTMAccountsList(): LiveData<Bundle> {
        val result = MutableLiveData<Bundle>()

        val command = EventFetchFtmAccountsList(result)
        command.publish()

        return result
    }

    /**
     * Turns the last transactions fetch time stored in the state manager into relative-time text,
     * using the application context.
     */
    public fun getTransactionUpdatedTime(): String {
        val ftmTransactionsAPITimeString = mStateManager.ftmTransactionsAPIFetchTime

        return FTMDateUtility.getTimeDifference(
            getApplication(),
            ftmTransactionsAPITimeString
        )
    }

    /**
     * Only formats the Zulu-time string into a month-year date; no state is set.
     */
    public fun setTransactionDate(date: String): String {
        return FTMDateUtility.getMonthYearDateFromZuluTime(date)

    }

    /**
     * Adds up amount.amount for transactions whose baseType is exactly "DEBIT"; the match is
     * case-sensitive and a null baseType never matches. A DEBIT transaction with a null amount
     * makes the !! throw.
     */
    public fun getDebitsValue(transactions: List<Transactions>): String {
        var debitsTotal = 0.0
        var debitsTotalStr = ""
        transactions.forEach { transaction ->
            if (transaction.baseType.equals("DEBIT")) {
                debitsTotal += transaction.amount?.amount!!
            }
        }
        // Rounds to two decimals, e.g. 10.456 × 100 = 1045.6, which rounds to 1046 and gives
        // 10.46.
        debitsTotal = (debitsTotal * 100.0).roundToLong() / 100.0

        // Double.toString drops trailing zeros, so 10.5 yields "10.5" and an empty list yields
        // "0.0".
        debitsTotalStr = debitsTotal.toString()
        return debitsTotalStr

    }

    fun deleteBankAccount(accountId: String): LiveData<Bundle> {
        val result = MutableLiveData<Bundle>()
        val command = EventDeleteFtmAccount(accountId, result)
        command.publish()
        return result
    }

    /**
     * Category, screen name and screen type are fixed; only cardName varies per call.
     */
    fun sendFTMTransactionsScreenAnalytics(cardName: String) {
        val event = TransactionMonitoringScreenAnalytics(
            category =  "engagement",
            screenName = "ftm_transactions",
            screenType = "transactions",
            screenDetails =  cardName
        )
        event.publish()
    }

    /**
     * filterId holds an account id for ACCOUNT and the date index as text for DATE.
     */
    data class AccountFilterTransactionModel(
        var filterType: AccountFilterType,
        var filterId: String,
        var filterName: String
    )

    /**
     * accountIds and accountnames are parallel lists that are read by the same index.
     */
    data class AccountFilterTransactionData(
        var accountIds: ArrayList<String>,
        var accountnames: ArrayList<String>,
        var selectedDateRange: String,
        var selectedDateIndex: Int
    )

    enum class AccountFilterType {
        ACCOUNT,
        DATE
    }

    fun setTransactionFilterData(transactionFilterData: AccountFilterTransactionData) {
        selectFiltersList.clear()
        // A copy of the list is assigned to the state before and after refilling, so the state
        // never holds the list that is mutated here and observers see the new contents.
        selectFilteredDataModelListValue.value = (selectFiltersList.toList())
        // The date filter, when present, always comes first, ahead of the account filters.
        if(transactionFilterData.selectedDateRange.isNotEmpty()) {
            selectFiltersList.add(
                AccountFilterTransactionModel(
                    AccountFilterType.DATE,
                    transactionFilterData.selectedDateIndex.toString(),
                    transactionFilterData.selectedDateRange
                )
            )
        }
        // accountnames must be at least as long as accountIds, or indexing throws. An empty
        // accountIds gives the range 0..-1, which runs no iterations.
        for(i in 0.. (transactionFilterData.accountIds.size - 1)){
            selectFiltersList.add(
                AccountFilterTransactionModel(
                    AccountFilterType.ACCOUNT, transactionFilterData.accountIds[i], transactionFilterData.accountnames[i]
                )
            )
        }

        selectFilteredDataModelListValue.value = (selectFiltersList.toList())
    }

    /**
     * Indexes 0 to 3 map to 7, 30, 60 and 90 days back. Any other index falls back to 30 days.
     */
    fun getTransactionFromDate(daysAgoIndex: Int): String {
        return when(daysAgoIndex){
            0 -> {
                FTMDateUtility.daysAgo(7)
            }
            1 -> {
                FTMDateUtility.daysAgo(30)
            }
            2 -> {
                FTMDateUtility.daysAgo(60)
            }
            3 -> {
                FTMDateUtility.daysAgo(90)
            }
            else -> {
                FTMDateUtility.daysAgo(30)
            }

        }
    }
    fun getTransactionToDate(): String {
      // Zero days back marks today as the end of the range.
      return FTMDateUtility.daysAgo(0)
    }

    fun  clearFilterTransactionData(){
        selectFiltersList.clear()
        // Publishes an empty copy so observers drop every filter.
        selectFilteredDataModelListValue.value = (selectFiltersList.toList())
    }

    /**
     * contains uses data-class equality on all three fields; if the item is absent, nothing
     * changes. The state receives the list without every entry that shares filterId, while the
     * working list drops only the entry at itemIndex, so callers pass the item's own index. The
     * return value is the working list itself, not a copy.
     */
    public fun updateTransactionFilterData(itemIndex: Int, filterItem: AccountFilterTransactionModel): ArrayList<AccountFilterTransactionModel> {
        if (selectFiltersList.contains(filterItem)) {
            val filteredModelList = selectFiltersList.filter {
                it.filterId != filterItem.filterId
            }
            selectFilteredDataModelListValue.value = (filteredModelList)
            selectFiltersList.removeAt(itemIndex)
        }
        return selectFiltersList
    }

    public fun setSuspiciousAccountsCount(apiResult: String) {
       // toInt throws NumberFormatException when apiResult is not integer text.
       suspiciousCountValue.value = apiResult.toInt()
    }
}
