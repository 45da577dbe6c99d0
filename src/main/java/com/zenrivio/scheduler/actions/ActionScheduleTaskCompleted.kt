/*
 * Handles a task-completed event: it injects mScheduleManager first, then the response base class
 * parses the event's task response and reports the result to the manager.
 */
package com.zenrivio.scheduler.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.zenrivio.scheduler.actions.base.ActionScheduleResponseBase
import com.zenrivio.scheduler.dagger.SchedulerComponentProvider

/**
 * action handler for task completed
 */
class ActionScheduleTaskCompleted(application: Application, event: Event)
    : ActionScheduleResponseBase(application, event) {

    override fun getLogTag() = "ActionScheduleTaskCompleted"

    override fun run() {
        (application as SchedulerComponentProvider).schedulerComponent.inject(this)
        super.run()
    }

    companion object
}
