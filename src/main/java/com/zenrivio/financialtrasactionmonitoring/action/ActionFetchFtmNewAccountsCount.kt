/*
 * Requests the count of new accounts for a date range, insight name and remediation status taken
 * from the event data. After injection, run launches the repository call on the named coroutine
 * scope. Each emitted response goes to NewAccountsCountResponseCollector, which posts a status
 * Bundle on liveData. Any exception thrown while setting up the request is turned into a generic
 * failure.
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

class ActionFetchFtmNewAccountsCount(
    application: Application,
    eventWithLiveData: EventWithLiveData

) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var repository : FTMRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("financial_transaction_monitoring")
    lateinit var coroutineScope: CoroutineScope

    internal val logTag = "ActionFetchFtmNewAccountsCount"

    private val eventData: Map<String, Any>

    init {
        // Throws at construction if the event is null; run later reads its four string values from
        // this map.
        this.eventData = eventWithLiveData!!.data
    }

    /**
     * Posts the fixed error code "1001" with an empty message; the collector also calls this for a
     * success whose code is not 200.
     */
    internal fun postGenericFailure() {
        val bundle = bundleOf(
            "status" to "FAILURE",
            "error_code" to "1001",
            "error_msg" to ""
        )
        liveData.postValue(bundle)
    }

    override fun run() {
        super.run()
        try {
            (application as FTMComponentProvider).getFTMComponent().inject(this)
            McLog.d(logTag, "ActionFetchFtmNewAccountsCount - started")

            // All four values must be non-null Strings. A missing key or another type throws
            // before any request starts, and the catch below logs it and posts a generic failure.
            val fromDate : String = eventData["ftm_new_accounts_transaction_from_date"] as String
            val toDate : String = eventData["ftm_new_accounts_transaction_to_date"] as String
            val name : String = eventData["ftm_new_accounts_insight_name"] as String
            val remediationStatus : String = eventData["ftm_new_accounts_remediation_status"] as String

            // The coroutine runs after run returns, so an exception thrown later during collection
            // is not handled by the catch below.
            coroutineScope.launch {
                repository.getFtmNewAccountsCount(
                    fromDate,
                    toDate,
                    name,
                    remediationStatus
                ).collect(NewAccountsCountResponseCollector(this@ActionFetchFtmNewAccountsCount))
            }

        } catch (e: Exception) {
            McLog.d(logTag, "error : message: ${e.message}")
            postGenericFailure()
        }
    }
}
