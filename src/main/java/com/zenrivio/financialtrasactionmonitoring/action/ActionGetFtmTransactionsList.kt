/*
 * Requests a page of suspicious transactions for a date range, a type and a set of account ids,
 * and reports the result through the action's liveData. run injects dependencies, reads six filter
 * and paging values from the event data, and launches a coroutine whose flow is collected by
 * TransactionsListCollector. That collector records the fetch time on appStateManager and posts
 * SUCCESS or FAILURE bundles through this action, falling back to postGenericFailure.
 */
package com.zenrivio.financialtrasactionmonitoring.action

import android.annotation.SuppressLint
import android.app.Application

import androidx.core.os.bundleOf

import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.financialtrasactionmonitoring.FTMRepository
import com.zenrivio.financialtrasactionmonitoring.dagger.FTMComponentProvider

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 *
 *   This action gets the suspicious transactions in the requested date range
 */
class ActionGetFtmTransactionsList(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {
    internal val logTag = "ActionGetFtmTransactionsList"

    private val params = eventWithLiveData.data

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("financial_transaction_monitoring")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var repository: FTMRepository

    @SuppressLint("SuspiciousIndentation")
    override fun run() {
        super.run()

        (application as FTMComponentProvider).getFTMComponent().inject(this)

        McLog.d(logTag, " ActionGetFtmTransactionsList - started")

        //Fetch transactions list information
        val fromDate = params["ftm_suspicious_transaction_from_date"] as String
        val toDate = params["ftm_suspicious_transaction_to_date"] as String
        val type = params["ftm_suspicious_transaction_type"] as String
        val accountIds = params["ftm_suspicious_transaction_account_ids"] as String
        val skip = params["ftm_suspicious_transaction_skip"] as Int
        val top = params["ftm_suspicious_transaction_top"] as Int

        // skip and top are passed to the repository unchanged, alongside the dates, type and
        // account ids.
        coroutineScope.launch {
            repository.getFtmTransactionsList(fromDate, toDate, type,accountIds,skip,top).collect(TransactionsListCollector(this@ActionGetFtmTransactionsList))
        }
    }
    /**
     * Posts FAILURE with the fixed code 1001 and an empty message. The collector uses it when a
     * successful response carries a code other than 200.
     */
    internal fun postGenericFailure() {
        liveData.postValue(
            bundleOf(
                Pair("status", "FAILURE"),
                Pair(
                    "error_code",
                    "1001"
                ),
                Pair("error_msg", "")
            )
        )
    }
}
