/*
 * Reads a remediation request from the event payload, sends it through the repository, and reports
 * the result on the action's live data. run() first injects the coroutine scope, repository and
 * app state manager, so those fields must not be read before that call. The update runs in the
 * injected scope, and each response it emits goes to RemediationStatusCollector, which posts the
 * outcome.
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
import com.zenrivio.financialtrasactionmonitoring.data.provider.FtmTransRemediationRequestModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionUpdateFtmTransRemediationStatus(application: Application, eventWithLiveData: EventWithLiveData) :
        AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    @Named("financial_transaction_monitoring")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var repository: FTMRepository

    @Inject
    lateinit var appStateManager: AppStateManager

    internal val logTag = ActionUpdateFtmTransRemediationStatus::class.java.simpleName

    private val payload = eventWithLiveData.data

    override fun run() {
        super.run()
        val ftmComponentProvider = application as FTMComponentProvider
        // The cast throws ClassCastException if the application does not implement
        // FTMComponentProvider.
        ftmComponentProvider.getFTMComponent().inject(this)

        McLog.d(logTag, " ActionUpdateFtmTransRemediationStatus - started")

        // If the key is missing or holds another type, the safe cast gives null, nothing is
        // launched and no result is posted.
        val ftmTransRemediationData = payload["ftm_trans_remediation_status_data"] as? FtmTransRemediationRequestModel?

        ftmTransRemediationData?.let {
            coroutineScope.launch {
                repository.updateTransactionRemediationStatus(it).collect(RemediationStatusCollector(this@ActionUpdateFtmTransRemediationStatus))
            }
        }
    }

    /**
     * Posts a fixed FAILURE bundle with error code "1001" and an empty message. The collector uses
     * it when a successful response has a code other than 200.
     */
    internal fun postGenericFailure() {
        liveData.postValue(
                bundleOf(
                        Pair("status", "FAILURE"),
                        Pair("error_code", "1001"),
                        Pair("error_msg", "")
                )
        )
    }
}
