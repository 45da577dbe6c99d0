/*
 * Requests the credit lock status for an event-bus action and reports it as a Bundle on the
 * action's LiveData. run first injects its fields from the component the Application provides,
 * then collects the repository flow in the injected scope, handing each response to
 * LockStatusResponseCollector.
 */
package com.zenrivio.creditmonitoring.action

import android.app.Application
import androidx.core.os.bundleOf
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

class ActionGetCreditLockStatus(
    application: Application,
    eventWithLiveData: EventWithLiveData
) : AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    @Named("credit_monitoring")
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var repository: CMRepository
    internal val logTag = "ActionGetCreditLockStatus"

    /**
     * super.run() comes first, then injection. The injected fields are lateinit, so the launch
     * below must follow inject() or it throws.
     */
    override fun run() {
        super.run()
        val coreComponent = application as CMComponentProvider
        coreComponent.getCMComponent().inject(this)
        McLog.d(logTag, "ActionGetCreditLockStatus-started")

        coroutineScope.launch {
            repository.getCreditLockStatus().collect {
                LockStatusResponseCollector(this@ActionGetCreditLockStatus).handleResponse(it)
            }
        }
    }

    /**
     * The collector posts this when a call reports success but its code is neither 200 nor 204.
     */
    internal fun postGenericFailure() {
        liveData.postValue(
            bundleOf(
                "status" to "FAILURE",
                "error_code" to "1001",
                "error_msg" to "Something went wrong"
            )
        )
    }
}
