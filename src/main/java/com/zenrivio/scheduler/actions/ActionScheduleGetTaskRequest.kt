/*
 * Answers a task lookup event. It reads the "taskBy" mode and the "taskByData" key from the event,
 * queries the schedule manager by tag or by unique name, converts the returned task info list to a
 * JSON array, and publishes it on the command bus as an EventScheduledTaskList.
 */
package com.zenrivio.scheduler.actions

import android.app.Application
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.scheduler.actions.base.ActionScheduleBase
import com.zenrivio.scheduler.dagger.SchedulerComponentProvider
import com.zenrivio.scheduler.events.EventScheduledTaskList
import com.zenrivio.scheduler.fw.builder.model.TaskInfoListBuilder
import com.zenrivio.sdk.scheduler.TaskBy

/**
 * Looks up scheduled tasks by tag or unique name and publishes them as a JSON array.
 */
class ActionScheduleGetTaskRequest(application: Application, event: Event)
    : ActionScheduleBase(application, event) {

    override fun getLogTag(): String {
        return "ActionScheduleGetTaskRequest"
    }

    override fun run() {
        (application as SchedulerComponentProvider).schedulerComponent.inject(this)
        // inject(this) runs just above, so the component's members are set before super.run() and
        // before the lookup.
        super.run()

        // A missing taskBy ends the action with nothing published; a missing taskByData is
        // replaced by an empty string and is still queried.
        val taskByStr = getString("taskBy") ?: return
        val taskBy = TaskBy.getTaskBy(taskByStr)
        val taskByData = getString("taskByData") ?: ""
        // This when has no else branch, so it compiles only because TAG and UNIQUE_NAME cover
        // every value getTaskBy can return.
        val taskList = when (taskBy) {
            TaskBy.TAG -> {
                mScheduleManager.getTaskInfoByTag(taskByData)
            }

            TaskBy.UNIQUE_NAME -> {
                mScheduleManager.getTaskInfoUniqueTask(taskByData)
            }
        }
        val jsonArray = TaskInfoListBuilder(taskList).toJSONArray()
        McLog.d(getTag(), "Publishing result:$jsonArray")
        Command.publish(EventScheduledTaskList(taskBy, taskByData, jsonArray.toString()))
    }

    companion object
}
