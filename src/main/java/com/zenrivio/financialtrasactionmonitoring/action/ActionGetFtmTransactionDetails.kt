/*
 * Fetches the details of one transaction asynchronously and reports the outcome through the
 * action's liveData. run injects dependencies, reads the transaction id from the event data, and
 * launches a coroutine. That coroutine collects the repository flow with a
 * TransactionDetailsCollector, which posts SUCCESS or FAILURE bundles back through this action.
 */
package com.zenrivio.financialtrasactionmonitoring.action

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
 *   This action gets the details of a single transaction by its id.
 */
class ActionGetFtmTransactionDetails(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {
    internal val logTag = "ActionGetFtmTransactionDetails"

    private val params = eventWithLiveData.data

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("financial_transaction_monitoring")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var repository: FTMRepository

    override fun run() {
        super.run()

        (application as FTMComponentProvider).getFTMComponent().inject(this)

        McLog.d(logTag, "ActionGetFtmTransactionDetails-started")


        //Fetch transaction details information
        val transactionId = params["ftm_transaction_id"] as? Int
        if (transactionId != null) {
            coroutineScope.launch {
                repository.getFtmTransactionDetails(transactionId).collect(TransactionDetailsCollector(this@ActionGetFtmTransactionDetails))
            }
        }
    }
    /**
     * The collector calls this when a response reports success but its code is not 200.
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
