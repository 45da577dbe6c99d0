/*
 * Reads five filter strings from the triggering event's data, fills its injected fields from the
 * application's FTM component, and then launches a coroutine that collects the repository's
 * suspicious-count flow through a SuspiciousCountCollector, which posts each result to this
 * action's liveData. The injection call must come before any injected field is read, because all
 * three are lateinit. Exceptions thrown during this setup end in the generic failure bundle.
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

class ActionFetchFtmSuspiciousTransactionsCount(
    application: Application,
    eventWithLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {
    internal val logTag = ActionFetchFtmSuspiciousTransactionsCount::class.java.simpleName

    @Inject
    lateinit var repository: FTMRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("financial_transaction_monitoring")
    lateinit var coroutineScope: CoroutineScope

    /**
     * Captured once, when the action is constructed, from the event's data map. The values are
     * read later in run().
     */
    private val params: Map<String, Any> = eventWithLiveData.data

    override fun run() {
        super.run()
        try {
            // The Application must implement FTMComponentProvider; otherwise the cast throws and
            // the catch below handles it.
            val component = (application as FTMComponentProvider).getFTMComponent()
            component.inject(this)

            McLog.d(logTag, "ActionFetchFtmSuspiciousTransactionsCount - started")

            // Each value must be present and a String. A missing key or another type throws here
            // and is caught below, which logs it and posts a generic failure.
            val fromDate=params["ftm_suspicious_transaction_from_date"] as String
            val toDate=params["ftm_suspicious_transaction_to_date"] as String
            val type=params["ftm_suspicious_transaction_type"] as String
            val remediationStatus=params["ftm_suspicious_remediation_status"] as String
            val accountIds=params["ftm_suspicious_account_ids"] as String

            // launch returns at once, so run() finishes before any response arrives. Exceptions
            // raised inside the coroutine do not reach the catch below.
            coroutineScope.launch {
                // The repository takes accountIds third, ahead of type and remediationStatus, so
                // the order here differs from the order in which the values are read.
                repository.getFtmSuspiciousCount(fromDate,toDate,accountIds,type,remediationStatus).collect(SuspiciousCountCollector(this@ActionFetchFtmSuspiciousTransactionsCount))
            }

        } catch (e: Exception) {
            McLog.d(logTag, "error : message: ${e.message}")
            postGenericFailure()
        }
    }

    /**
     * Also called by SuspiciousCountCollector for successful responses whose code is not 200. The
     * error_code is the String "1001" with an empty message.
     */
    internal fun postGenericFailure() {
        liveData.postValue(bundleOf("status" to "FAILURE",
            "error_code" to "1001", "error_msg" to ""))
    }
}
