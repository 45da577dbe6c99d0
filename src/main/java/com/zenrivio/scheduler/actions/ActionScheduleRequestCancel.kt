/*
 * Handles a cancel event by reading an optional "tagToCancel" and an optional "uniqueWorkToCancel"
 * from the event, wrapping both in a TaskToCancel and handing it to the schedule manager.
 */
package com.zenrivio.scheduler.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.scheduler.actions.base.ActionScheduleBase
import com.zenrivio.scheduler.dagger.SchedulerComponentProvider
import com.zenrivio.sdk.scheduler.TaskToCancel

/**
 * Cancels scheduled tasks by tag and/or unique work name.
 */
class ActionScheduleRequestCancel(application: Application, event: Event)
    : ActionScheduleBase(application, event) {

    override fun getLogTag(): String {
        return "ActionScheduleRequestCancel"
    }

    override fun run() {
        (application as SchedulerComponentProvider).schedulerComponent.inject(this)
        super.run()

        val tagToCancel = getString("tagToCancel")
        val uniqueWorkToCancel = getString("uniqueWorkToCancel")
        val taskToCancel = TaskToCancel(tagToCancel, uniqueWorkToCancel)
        // Either value may be null; TaskToCancel's hasValidParam decides whether the pair is
        // usable, and a rejected pair is only logged, with no cancel made and no event published.
        if (!taskToCancel.hasValidParam) {
            McLog.i(getTag(), "Invalid param received so discarding the request")
            return
        }

        McLog.i(getTag(), "Cancelling task: $taskToCancel")
        mScheduleManager.cancel(taskToCancel)
    }

    companion object
}
