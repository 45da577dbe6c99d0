/*
 * Cancels the scheduled refresh tasks of the injected activation managers. After injection, run()
 * checks each of the four managers. For each one that implements ScheduledRefresh, it publishes a
 * cancel event keyed by unique name with that manager's notification key. Managers that do not
 * implement the interface are skipped.
 */
package com.android.mcafee.activation.scheduler.action

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.devicesync.DeviceSyncManager
import com.android.mcafee.activation.productfeature.PFManager
import com.android.mcafee.activation.scheduler.ScheduledRefresh
import com.android.mcafee.activation.servicediscovery.ServiceDiscoveryManager
import com.android.mcafee.activation.subscription.SubscriptionManager
import com.android.mcafee.common.event.CancelBy
import com.android.mcafee.common.event.EventCancelScheduleTask
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

/**
 * Performs unique name based cancellation of Tasks with the
 * Scheduler.
 */
class ActionResetScheduledTask(application: Application, event: Event)
    : AndroidActionASync(application, event) {

    @Inject lateinit var mSubscriptionManager : SubscriptionManager

    @Inject lateinit var mPfManager: PFManager

    @Inject lateinit var mServiceDiscoveryManager : ServiceDiscoveryManager

    @Inject lateinit var mDeviceSyncManager: DeviceSyncManager

    /**
     * The unique name matches the one ScheduledRefreshHandler.schedule sets, namely the
     * notification key.
     */
    private fun cancelScheduledTask(notificationKey: String) {
        EventCancelScheduleTask(CancelBy.UNIQUE_NAME, notificationKey).publish()
    }

    /**
     * Returns null for null or for any object not implementing ScheduledRefresh, so that manager
     * is skipped.
     */
    private fun asScheduledRefresh(any: Any?) : ScheduledRefresh? {
        if(any is ScheduledRefresh) {
           return any
        }
        return null
    }

    private fun cancelAllScheduledTasks() {
        val refresh = asScheduledRefresh(mSubscriptionManager)
        if(refresh != null) { cancelScheduledTask(refresh.notificationKey) }

        val refresh1 = asScheduledRefresh(mPfManager)
        if(refresh1 != null) { cancelScheduledTask(refresh1.notificationKey) }

        val refresh2 = asScheduledRefresh(mServiceDiscoveryManager)
        if(refresh2 != null) { cancelScheduledTask(refresh2.notificationKey) }

        val refresh3 = asScheduledRefresh(mDeviceSyncManager)
        if(refresh3 != null) { cancelScheduledTask(refresh3.notificationKey) }
    }

    /**
     * Injection must come first, since cancelAllScheduledTasks reads the lateinit managers and
     * would throw if they were unset.
     */
    override fun run() {
        (application as ActivationComponentProvider).activationComponent
            .inject(this)
        super.run()
        McLog.d("ActionResetScheduledTask", "Reset Scheduler invoked")
        // Example: if all four managers implement ScheduledRefresh, four cancel events are
        // published, one per key.
        cancelAllScheduledTasks()
    }
}
