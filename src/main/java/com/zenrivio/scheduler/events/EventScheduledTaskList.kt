/*
 * Defines an event whose data holds the result of a task lookup under three keys: the selector
 * kind, its value, and the task list as a JSON array string.
 */
package com.zenrivio.scheduler.events

import com.zenrivio.scheduler.events.base.EventScheduledBase
import com.zenrivio.sdk.scheduler.TaskBy

/**
 * Event notify for a plugin
 *
 */
class EventScheduledTaskList() : EventScheduledBase() {

    constructor(taskBy: TaskBy, byData: String, taskListJsonArrayAsString: String) : this() {
        this.data[TASK_BY] = taskBy.name
        this.data[TASK_BY_DATA] = byData
        this.data[TASK_LIST] = taskListJsonArrayAsString
    }

    companion object {
        const val TASK_BY = "taskBy"
        const val TASK_BY_DATA = "taskByData"
        const val TASK_LIST = "taskList"
    }

}
