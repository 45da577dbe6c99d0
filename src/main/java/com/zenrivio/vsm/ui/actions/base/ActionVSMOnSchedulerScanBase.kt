/*
 * Adapts the shared scheduled-task trigger action to VSM scans. The base class first asks
 * isNotificationKeyMatched whether a trigger belongs here. onExecuteScheduledTask then rebuilds
 * the generic ScheduledTask as the VSM Task model and passes it to the subclass through
 * onHandleReceivedSchedulerTask.
 */
package com.zenrivio.vsm.ui.actions.base

import android.app.Application
import com.android.mcafee.common.action.base.ActionOnScheduledTaskTriggeredBase
import com.android.mcafee.eventsbus.Event
import com.zenrivio.vsm.ui.scan.oss.InputData
import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager
import com.zenrivio.vsm.ui.scan.oss.Task
import com.zenrivio.vsm.ui.scan.oss.TaskDetail
import com.zenrivio.vsm.ui.scan.oss.TaskRecord
import javax.inject.Inject

/**
 * BaseClass for [ActionOnScheduledTaskTriggeredBase] handle onSchedulerTaskTriggered for VSM
 * feature.
 */
abstract class ActionVSMOnSchedulerScanBase(application: Application, event: Event) :
    ActionOnScheduledTaskTriggeredBase(application, event) {
    /**
     * This is filled by injection. Reading it before injection throws, because it is lateinit.
     */
    @Inject
    lateinit var mSchedulerScanManager: SchedulerScanManager
    /**
     * The match ignores case, so "VSM.Schedule.Scan" is accepted as well.
     */
    override fun isNotificationKeyMatched(notificationKey: String): Boolean {
        return "vsm.schedule.scan".equals(notificationKey, ignoreCase = true)
    }

    /**
     * Input data is put into a new map, so the Task does not hold the source map itself, and a
     * null input stays null. The record always starts as a default TaskRecord.
     */
    override fun onExecuteScheduledTask(aTask: ScheduledTask) {
        val task = Task(
            TaskDetail(
                aTask.taskDetail.mId,
                aTask.taskDetail.mIdAsString,
                aTask.taskDetail.notificationKey
            ),
            inputData = aTask.inputData?.let {
                InputData(buildMap { putAll(it) })
            },
            TaskRecord()
        )

        onHandleReceivedSchedulerTask(task)
    }

    abstract fun onHandleReceivedSchedulerTask(task: Task)

    companion object {
        const val NOTIFY_REQUEST = "request"
    }
}
