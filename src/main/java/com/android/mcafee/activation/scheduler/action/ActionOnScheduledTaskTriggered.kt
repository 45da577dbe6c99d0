package com.android.mcafee.activation.scheduler.action

import android.app.Application
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.devicesync.DeviceSyncManager
import com.android.mcafee.activation.productfeature.PFManager
import com.android.mcafee.activation.scheduler.ScheduledRefresh
import com.android.mcafee.activation.scheduler.ScheduledRefreshHandler
import com.android.mcafee.activation.servicediscovery.ServiceDiscoveryManager
import com.android.mcafee.activation.subscription.SubscriptionManager
import com.android.mcafee.common.action.base.ActionOnScheduledTaskTriggeredBase
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.ledger.LedgerManager
import javax.inject.Inject

/**
 * Dispatches a triggered scheduled task to whichever injected manager owns its notification key.
 */
class ActionOnScheduledTaskTriggered(application: Application, event: Event)
    : ActionOnScheduledTaskTriggeredBase(application, event) {

    @Inject lateinit var mSubscriptionManager : SubscriptionManager

    @Inject lateinit var mPfManager: PFManager

    @Inject lateinit var mServiceDiscoveryManager : ServiceDiscoveryManager

    @Inject lateinit var mDeviceSyncManager: DeviceSyncManager

    @Inject lateinit var mLedgerManager: LedgerManager

    override fun getTag(): String = "ActionScheduledTaskTriggered"

    private lateinit var mScheduledRefresh: ScheduledRefresh

    /**
     * Extract the drived class from the given object and does a case
     * insensitive comparision of the passed notification key with the
     * derived class's notification key.
     * @param any the subclass of ScheduledRefresh interface
     * @param notificationKey the notification key for which subclass
     * implemntation is required.
     *
     * @return ScheduledRefresh? return the derived implementation of
     * ScheduedRefresh interface. returns null if any is not a instance of
     * ScheduledRefresh. returns null if notification key is not matching.
     */
    private fun findMatchingRefresh(any: Any?, notificationKey: String) : ScheduledRefresh? {
        // Managers that do not implement ScheduledRefresh are skipped, so they can never claim a
        // key.
        if(any is ScheduledRefresh) {
            val refresh = any as ScheduledRefresh
            // Comparison ignores case, so keys differing only in case are treated as the same
            // task.
            if(refresh.notificationKey.equals(notificationKey, ignoreCase = true)) {
                return refresh
            }
        }
        return null
    }

    /**
     * Checked in fixed order; if two managers share a key, the first one listed here wins.
     */
    private fun findRefreshByKey(notificationKey: String) : ScheduledRefresh? {
        val refresh = findMatchingRefresh(mSubscriptionManager, notificationKey)
        if(refresh != null) { return refresh }

        val refresh1 = findMatchingRefresh(mPfManager, notificationKey)
        if(refresh1 != null) { return refresh1 }

        val refresh2 = findMatchingRefresh(mServiceDiscoveryManager, notificationKey)
        if(refresh2 != null) { return refresh2 }

        val refresh3 = findMatchingRefresh(mDeviceSyncManager, notificationKey)
        if(refresh3 != null) { return refresh3 }

        return null;
    }

    /**
     * Caches the match so onExecuteScheduledTask can use it; must run first or mScheduledRefresh
     * is uninitialized.
     */
    override fun isNotificationKeyMatched(notificationKey: String): Boolean {
        val refresh = findRefreshByKey(notificationKey)
        if((refresh != null)) {
            mScheduledRefresh = refresh
        }
        return (refresh != null)
    }

    override fun onExecuteScheduledTask(aTask: ScheduledTask) {
        // A fresh handler per task, so its stored task cannot be overwritten by another trigger.
        ScheduledRefreshHandler(mScheduledRefresh, mLedgerManager).sync(aTask)
    }

    /**
     * Injection must happen before super.run, which calls the key-matching and execute hooks that
     * use the injected managers.
     */
    override fun run() {
        (application as ActivationComponentProvider).activationComponent
            .inject(this)
        super.run()
    }

}
