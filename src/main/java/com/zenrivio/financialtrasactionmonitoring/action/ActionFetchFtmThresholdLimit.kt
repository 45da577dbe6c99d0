/*
 * Fetches the threshold limit with no input parameters. After injecting its fields from the
 * application's FTM component, it launches a coroutine that collects the repository's threshold
 * flow through ThresholdLimitCollector, and that collector posts each outcome to liveData. It is
 * built the same way as the suspicious-count action, but setup errors here are only logged.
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

class ActionFetchFtmThresholdLimit(
    application: Application,
    eventWithLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {
    internal val logTag = ActionFetchFtmThresholdLimit::class.java.simpleName

    @Inject
    lateinit var repository: FTMRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("financial_transaction_monitoring")
    lateinit var coroutineScope: CoroutineScope

    override fun run() {
        super.run()
        try {
            val component = (application as FTMComponentProvider).getFTMComponent()
            // Fills repository, appStateManager and coroutineScope, which must be set before the
            // launch below reads them.
            component.inject(this)

            McLog.d(logTag, "ActionFetchFtmThresholdLimit - started")

            // The call returns immediately, and results are posted later from the collector.
            coroutineScope.launch {
                repository.getFtmThresholdLimit().collect(ThresholdLimitCollector(this@ActionFetchFtmThresholdLimit))
            }

        } catch (e: Exception) {
            // No bundle is posted from this path, only a log line.
            McLog.d(logTag, "error : message: ${e.message}")
        }
    }

    /**
     * Reached from ThresholdLimitCollector when a successful response has a code other than 200.
     */
    internal fun postGenericFailure() {
        liveData.postValue(bundleOf("status" to "FAILURE",
            "error_code" to "1001", "error_msg" to ""))
    }
}
