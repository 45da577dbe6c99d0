package com.android.mcafee.common.action

import android.app.Application
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.dashboard.storage.DashboardCardStateStorage
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import javax.inject.Inject

/**
 * This is the action executed on sending dashboard upgrade event.
 *
 * This class is used to reset the last dashboard used time.
 */
class DashboardUpgradeAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var dashboardCardStorage: DashboardCardStateStorage


    /**
     * Setting the time to zero makes the dashboard look as if it has never been used.
     */
    private fun resetDashboardUsedTime() {
        dashboardCardStorage.setLastDashboardUsedTime(0)
    }

    /**
     * Injection must happen inside run before the storage is touched, since the lateinit field is
     * unset until then.
     */
    override fun run() {
        val application = this.application
        (application as FrameworkComponentProvider).provideFrameworkComponent().inject(this)
        resetDashboardUsedTime()
    }
}
