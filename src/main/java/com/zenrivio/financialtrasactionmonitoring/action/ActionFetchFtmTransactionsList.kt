/*
 * Fetches the transaction list through FTMRepository and reports the result as a Bundle on the
 * inherited liveData. run injects the fields from the application's FTM component and reads the
 * request model from the event data. It then collects the repository flow on the named coroutine
 * scope with TransactionsListResponseCollector, which uses appStateManager and logTag and calls
 * postGenericFailure.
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
import com.zenrivio.financialtrasactionmonitoring.data.FtmTransactionRequestModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Named

class ActionFetchFtmTransactionsList  (application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    @Named("financial_transaction_monitoring")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var repository: FTMRepository

    /**
     * Read by TransactionsListResponseCollector, which stores the fetch time here after a 200
     * response.
     */
    @Inject
    lateinit var appStateManager: AppStateManager

    internal val logTag = this.javaClass.simpleName
    private val requestParams = eventWithLiveData.data

    override fun run() {
        super.run()
        (application as FTMComponentProvider).getFTMComponent().inject(this)
        McLog.d(logTag, " ActionFetchFtmTransactionsList - started")
        // Null when the key is absent or holds another type, and then no request is made and
        // liveData receives nothing.
        val ftmTransactionRequestModel = requestParams["ftm_transaction_request_key"] as? FtmTransactionRequestModel
        ftmTransactionRequestModel?.let {
            coroutineScope.launch {
                val tokenResponse = repository.getFtmTransactionList(ftmTransactionRequestModel)
                tokenResponse.collect(TransactionsListResponseCollector(this@ActionFetchFtmTransactionsList))
            }
        }
    }

    internal fun postGenericFailure() {
        val genericError = bundleOf(
            Pair("status", "FAILURE"),
            Pair("error_code", "1001"),
            Pair("error_msg", "")
        )
        liveData.postValue(genericError)
    }

}
