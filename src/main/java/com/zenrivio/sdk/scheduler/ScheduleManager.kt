/*
 * Contract for scheduling requests, cancelling tasks, querying task info by tag or unique name,
 * and receiving task results.
 */
package com.zenrivio.sdk.scheduler

interface ScheduleManager {

    fun scheduleRequest(scheduleRequest: Request)
    fun cancel (taskToCancel: TaskToCancel)
    fun getTaskInfoByTag(tag: String): List<TaskInfo>
    fun getTaskInfoUniqueTask(uniqueTaskName: String): List<TaskInfo>

    fun onTaskCompleted(taskResult: TaskResult)

}
