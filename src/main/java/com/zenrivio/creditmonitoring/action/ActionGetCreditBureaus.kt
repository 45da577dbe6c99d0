/*
 * Fetches the credit bureau list for an event-bus action and reports the outcome on the action's
 * LiveData. run injects the scope and repository, then launches a coroutine that collects the
 * repository flow and passes each emitted response to a BureauResponseCollector, which builds the
 * status Bundle.
 */
package com.zenrivio.creditmonitoring.action

import android.app.Application
import androidx.core.os.bundleOf
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog
import com.zenrivio.creditmonitoring.CMRepository
import com.zenrivio.creditmonitoring.dagger.CMComponentProvider
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionGetCreditBureaus(
    application: Application,
    data: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, data) {

    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var repository: CMRepository

    internal val logTag = "ActionGetCreditBureaus"

    /**
     * Injection must run before the launch. Reading either lateinit field earlier throws, and the
     * cast fails if the Application does not implement CMComponentProvider.
     */
    override fun run() {
        super.run()
        val coreComponent = application as CMComponentProvider
        coreComponent.getCMComponent().inject(this)

        McLog.d(logTag, "ActionGetCreditBureaus-started")
        coroutineScope.launch {
            repository.getCreditBureaus().collect {
                // A fresh collector is built for every emission. It keeps nothing between
                // responses beyond its reference to this action.
                BureauResponseCollector(this@ActionGetCreditBureaus).handleResponse(it)
            }
        }
    }

    internal fun postGenericFailure() {
        liveData.postValue(
            bundleOf(
                "status" to "FAILURE",
                "error_code" to "1001",
                "error_msg" to ""
            )
        )
    }
}
