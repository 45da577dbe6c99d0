/*
 * Sends a KBAVerifyRequest from the event data to the repository, together with the stored credit
 * monitoring session id. If the request is absent, it posts a fixed failure bundle instead. The
 * repository's result flow is turned into a StateFlow inside the launched coroutine and collected
 * by KbaVerifyCollector. That collector posts the outcome and then cancels the coroutine's scope,
 * which is the only thing that ends the collection.
 */
package com.zenrivio.creditmonitoring.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.creditmonitoring.CMRepository
import com.zenrivio.creditmonitoring.dagger.CMComponentProvider
import com.zenrivio.creditmonitoring.data.KBAVerifyRequest
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ActionVerifyKBA(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    internal val logTag = "ActionCMVerifyKBA"

    // This objects holds event data for ActionVerifyKBA
    private val eventData: Map<String, Any?> = eventWithLiveData.data

    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope
    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var repository: CMRepository

    override fun run() {
        super.run()
        (application as CMComponentProvider).getCMComponent().inject(this)
        // Safe cast, so an absent entry and a value of another type both become null and take the
        // failure path below.
        val kbaVerifyRequest = eventData.get("kba_verify_request") as? KBAVerifyRequest
        if (kbaVerifyRequest != null) {
            coroutineScope.launch {
                // Passes the launched coroutine's own scope, not the injected one, so the
                // collector's cancel ends only this job and not the shared credit monitoring
                // scope.
                callVerifyKBA(appStateManager.creditMonitorSessionId, kbaVerifyRequest, this)
            }
        } else {
            postGenericFailure()
        }
    }

    private suspend fun callVerifyKBA(
        sessionId: String,
        kbaVerifyRequest: KBAVerifyRequest,
        coroutineScope: CoroutineScope
    ) {
        // stateIn suspends until the first value arrives and keeps sharing in the given scope. A
        // StateFlow's collect never returns on its own, so this call ends only when
        // KbaVerifyCollector cancels that scope.
        repository.verifyKBA(sessionId, kbaVerifyRequest)
            .stateIn(coroutineScope)
            .collect(KbaVerifyCollector(this@ActionVerifyKBA, coroutineScope))
    }

    private fun postGenericFailure() {
        liveData.postValue(
            bundleOf(
                "status" to Code.FAILURE.name,
                "error_code" to "1001",
                "error_msg" to ""
            )
        )
    }
}
