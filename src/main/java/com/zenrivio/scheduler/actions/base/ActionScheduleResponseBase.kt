/*
 * Handles task-response events. run() parses the event's "task_response" JSON string into a
 * ScheduleResponseReceived and asks it for a TaskResult. A non-null result goes to the schedule
 * manager's onTaskCompleted, and a null one is logged and dropped.
 */
package com.zenrivio.scheduler.actions.base

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.scheduler.fw.builder.response.ScheduleResponseReceived
import com.zenrivio.sdk.scheduler.TaskResult

import org.json.JSONObject

/**
 * base action class for tasks response received
 */
abstract class ActionScheduleResponseBase(application: Application, event: Event)
    : ActionScheduleBase(application, event) {
    /**
     * Assigned only in run(), so calling getTaskResult before run() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mRespBuilder: ScheduleResponseReceived

    protected fun getTaskResult(): TaskResult? {
        return mRespBuilder.getTaskResult()
    }

    override fun run() {
        super.run()
        McLog.d(getTag(), "Base:Action got invoked")
        // A missing or non-String value fails this cast, and malformed JSON makes JSONObject
        // throw.
        val taskRespStr = event.data[TASK_RESPONSE] as String
        mRespBuilder = ScheduleResponseReceived(JSONObject(taskRespStr), event)
        val taskResult = getTaskResult()
        if (taskResult == null) {
            McLog.w(getTag(), "Action: taskResult is empty so discarding invalid request")
            return
        }
        McLog.w(getTag(), "Action: taskResult is received for$taskResult")
        mScheduleManager.onTaskCompleted(taskResult)
    }

    companion object {
        const val IS_SUCCESS = "isSuccess"
        const val EXCEPTION = "exception"
        const val IS_RETRY_REQUIRED = "retry_required"
        const val TASK_RESPONSE = "task_response"
    }
}
