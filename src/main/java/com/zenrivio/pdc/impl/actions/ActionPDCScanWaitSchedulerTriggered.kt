/*
 * Runs the post-scan waiting step when its scheduled task fires: it matches the
 * "pdc.post.scan.waiting" key, then fills its fields from the PDC subcomponent and passes the
 * task, with the scan service, to the schedule handler.
 */
package com.zenrivio.pdc.impl.actions

import android.app.Application

import com.android.mcafee.common.action.base.ActionOnScheduledTaskTriggeredBase
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.dagger.PDCComponentProvider
import com.zenrivio.sdk.pdc.PDCScanService
import com.zenrivio.sdk.pdc.scheduler.PDCScheduleHandler

import javax.inject.Inject

class ActionPDCScanWaitSchedulerTriggered(application: Application, event: Event): ActionOnScheduledTaskTriggeredBase(application, event) {

    companion object {
        private const val PDC_POST_SCAN_WAITING_NOTIFICATION = "pdc.post.scan.waiting"
    }

    @Inject
    lateinit var mPDCScanService: PDCScanService

    @Inject
    lateinit var mPDCScheduleHandler: PDCScheduleHandler


    override fun getTag() = "pdc.CAAction"

    override fun isNotificationKeyMatched(notificationKey: String) = (PDC_POST_SCAN_WAITING_NOTIFICATION == notificationKey)

    override fun onExecuteScheduledTask(aTask: ScheduledTask) {
        McLog.d(getTag(), "Executing PDC Scheduled task:$aTask")
        val application = application
        (application as PDCComponentProvider).getPDCComponent().inject(this)
        mPDCScheduleHandler.execute(mPDCScanService, aTask)
    }
}
