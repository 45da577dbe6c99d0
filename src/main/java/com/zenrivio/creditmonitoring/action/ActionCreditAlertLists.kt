/*
 * Fetches the credit alert list when the action runs: after injecting its fields from the
 * application's credit monitoring component, it launches a coroutine on the injected scope that
 * collects the repository's alert list flow into an AlertListCollector. The collector uses this
 * action's app state manager and live data to store and publish the result, so injection must
 * finish before the launch.
 */
package com.zenrivio.creditmonitoring.action

import android.app.Application
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.CMRepository
import com.zenrivio.creditmonitoring.dagger.CMComponentProvider
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fetch Credit Alert list and store it in the app state
 */
class ActionCreditAlertLists(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var repository: CMRepository
    @Inject
    lateinit var appStateManager: AppStateManager
    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope

    override fun run() {
        super.run()
        (application as CMComponentProvider).getCMComponent().inject(this)
        McLog.d(TAG, "ActionCreditAlertLists-started")
        // The launched coroutine's own scope goes to the collector, which cancels it after one
        // response.
        coroutineScope.launch {
            repository.getCreditAlertList().collect(
                AlertListCollector(this@ActionCreditAlertLists, this)
            )
        }
    }

    internal fun postGenericFailure() {}

    companion object {
        val TAG = ActionCreditAlertLists::class.java.toString()
    }
}
