/*
 * Fetches credit monitoring enrollment status when the action runs: it injects its fields from the
 * application's credit monitoring component, then launches a coroutine on the injected scope that
 * collects the repository's enrollment status flow into an EnrollmentStatusCollector. That
 * collector writes the status into this action's app state manager, posts a result bundle on its
 * live data and cancels the launched coroutine after the first response.
 */
package com.zenrivio.creditmonitoring.action

import android.app.Application
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.creditmonitoring.CMRepository
import com.zenrivio.creditmonitoring.dagger.CMComponentProvider
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Action to get CM enrollment status and store result in state manager
 */
class ActionCreditMonitoringStatus(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    /**
     * Log tag read by EnrollmentStatusCollector when it logs responses.
     */
    internal val logTag = "ActionCMStatus"

    @Inject
    lateinit var repository: CMRepository
    @Inject
    lateinit var appStateManager: AppStateManager
    @Inject
    lateinit var ledgerManager: LedgerManager
    @Inject
    lateinit var featureManager: FeatureManager
    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope

    override fun run() {
        super.run()
        (application as CMComponentProvider).getCMComponent().inject(this)
        coroutineScope.launch {
            repository.getEnrollmentStatus().collect(
                EnrollmentStatusCollector(this@ActionCreditMonitoringStatus, this)
            )
        }
    }
}
