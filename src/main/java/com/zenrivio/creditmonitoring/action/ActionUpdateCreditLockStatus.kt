/*
 * Runs the credit lock or unlock request held in the event data. After injection, it launches a
 * coroutine on the credit monitoring scope that collects the repository's lock/unlock flow into
 * UnlockStatusCollector. That collector turns each response into a status bundle on this action's
 * liveData, or calls back into postGenericFailure.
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
import com.zenrivio.creditmonitoring.data.creditLock.CreditLockStatusRequest
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActionUpdateCreditLockStatus(application: Application, eventWithLiveData: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, eventWithLiveData) {

    internal val logTag = "ActionUpdateCreditLockStatus"

    // This objects holds event data for ActionUpdateCreditLockStatus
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
        McLog.d(logTag, "ActionGetCreditLockStatus-started")
        // Plain cast: a missing entry, or one of another type, makes run throw here before any
        // coroutine is launched.
        var statusRequest: CreditLockStatusRequest = eventData.get("credit_lock_status") as CreditLockStatusRequest
        coroutineScope.launch {
            // The launched coroutine lasts until the repository flow completes, and the one
            // collector handles every emission in order.
            repository.doCreditLockUnLock(statusRequest).collect(UnlockStatusCollector(this@ActionUpdateCreditLockStatus))
        }
    }

    /**
     * Called by UnlockStatusCollector when a response is successful but its code is neither 200
     * nor 204.
     */
    fun postGenericFailure() {
        liveData.postValue(
            bundleOf(
                "status" to Code.FAILURE.name,
                "error_code" to "1001",
                "error_msg" to "something went wrong."
            )
        )
    }
}
