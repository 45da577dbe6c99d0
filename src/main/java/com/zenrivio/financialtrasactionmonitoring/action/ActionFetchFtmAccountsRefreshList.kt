/*
 * Fetches the accounts-refresh list when its event runs: it takes the request model from the event
 * data and launches the repository call on an injected coroutine scope. Each emitted response goes
 * to AccountsRefreshResponseCollector, which posts the result on liveData. Both run and the
 * collector report bad input through postGenericFailure.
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
import com.zenrivio.financialtrasactionmonitoring.data.FtmAccountsRefreshRequestModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionFetchFtmAccountsRefreshList(
    application: Application,
    eventWithLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var repository: FTMRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("financial_transaction_monitoring")
    lateinit var coroutineScope: CoroutineScope

    internal val logTag = "ActionFetchFtmAccountsRefreshList"

    private val eventData: Map<String, Any>

    init {
        // Fails at construction with a NullPointerException if no event is given; the data map is
        // kept for run.
        this.eventData = eventWithLiveData!!.data
    }

    internal fun postGenericFailure() {
        val bundle = bundleOf(
            "status" to "FAILURE",
            "error_code" to "1001",
            "error_msg" to "FAILURE"
        )
        liveData.postValue(bundle)
    }

    override fun run() {
        super.run()
        (application as FTMComponentProvider).getFTMComponent().inject(this)
        McLog.d(logTag, " ActionFetchFtmAccountsRefreshList - started")
        val requestModel: FtmAccountsRefreshRequestModel? =
            eventData["ftm_account_refresh_request_key"] as? FtmAccountsRefreshRequestModel
        // A missing key or a value of another type yields null, so no request starts and a generic
        // failure is posted instead.
        requestModel?.let {
            coroutineScope.launch {
                repository.ftmAccountsRefreshList(requestModel).collect(AccountsRefreshResponseCollector(this@ActionFetchFtmAccountsRefreshList))
            }
        } ?: run {
            postGenericFailure()
        }
    }
}
