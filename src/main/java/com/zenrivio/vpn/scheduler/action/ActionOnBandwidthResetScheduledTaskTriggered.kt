/*
 * Handles a triggered scheduled task by finding which bandwidth manager owns the task's
 * notification key, then handing the task to a refresh handler built around that manager. run
 * injects the two managers and then defers to the base action. isNotificationKeyMatched searches
 * the managers and stores any match in mScheduledRefresh. onExecuteScheduledTask syncs the task
 * through that stored object, so it needs an earlier matching call to isNotificationKeyMatched,
 * the only place mScheduledRefresh is assigned.
 */
package com.zenrivio.vpn.scheduler.action

import android.app.Application
import com.android.mcafee.common.action.base.ActionOnScheduledTaskTriggeredBase
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.VPNBandWidthResetManager
import com.zenrivio.vpn.VPNBandwidthExpiredManager
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.scheduler.VPNBandwidthScheduledRefresh
import com.zenrivio.vpn.scheduler.VPNBandwidthScheduledRefreshHandler
import javax.inject.Inject

private const val TAG = "ActionOnBandwidthResetScheduledTaskTriggered"

class ActionOnBandwidthResetScheduledTaskTriggered(application: Application, event: Event) :
        ActionOnScheduledTaskTriggeredBase(application, event) {
    @Inject
    lateinit var mVPNExpiredManger: VPNBandwidthExpiredManager

    @Inject
    lateinit var mVpnResetManager: VPNBandWidthResetManager

    private lateinit var mScheduledRefresh: VPNBandwidthScheduledRefresh

    /**
     * Returns manager only when it implements VPNBandwidthScheduledRefresh and its key equals
     * notificationKey ignoring case, so "reset_key" matches "RESET_KEY"; a manager of any other
     * type gives null.
     */
    private fun findRefreshByKey(manager: Any?, notificationKey: String?): VPNBandwidthScheduledRefresh? {
        if (manager is VPNBandwidthScheduledRefresh) {
            if (notificationKey.equals(manager.getNotificationKey(), ignoreCase = true)) return manager
        }
        return null
    }

    /**
     * The reset manager is tried before the expired manager, so it wins when both report the same
     * key.
     */
    private fun findScheduledRefresh(notificationKey: String): VPNBandwidthScheduledRefresh? {
        var refreshManager: VPNBandwidthScheduledRefresh? = null

        //try the reset manager first
        refreshManager = findRefreshByKey(mVpnResetManager, notificationKey)
        McLog.d(TAG, "geting VPNResetMAnager Manager${notificationKey}")

        if (refreshManager != null) {
            return refreshManager
        }

        //fall back to the expired manager
        McLog.d(TAG, "getScheduledRefresh Manager${notificationKey}")
        refreshManager = findRefreshByKey(mVPNExpiredManger, notificationKey)
        return refreshManager
    }

    override fun getTag(): String {
        return "ActionOnBandwidthResetScheduledTaskTriggered"
    }

    override fun run() {
        val myApplication = application as VPNComponentProvider
        // Injection comes before super.run() so the lateinit managers are set before any
        // overridden method reached from the base run reads them.
        myApplication.getVPNComponent().inject(this@ActionOnBandwidthResetScheduledTaskTriggered)
        super.run()
    }

    override fun isNotificationKeyMatched(notificationKey: String): Boolean {
        val refreshManager = findScheduledRefresh(notificationKey)
        McLog.d(TAG, "refreshManager${refreshManager}")
        if (refreshManager != null) {
            mScheduledRefresh = refreshManager
        }
        return refreshManager != null
    }

    override fun onExecuteScheduledTask(aTask: ScheduledTask) {
        McLog.d(TAG, "onExecuteScheduledTask")
        VPNBandwidthScheduledRefreshHandler(mScheduledRefresh).sync(aTask)
    }
}
