/*
 * Provides the shared run() sequence for scheduling-request actions. It reads the event's
 * "request" string, parses it with the subclass builder, and calls build(). It then asks the
 * subclass for a Request, and a null result discards the event. Next, the request gets an optional
 * configuration from "unique_name" and "existingTaskPolicy" and optional foreground info, and then
 * the subclass prepareRequest hook runs. Only after all these steps is the request handed to the
 * schedule manager, so any change made after enqueueRequest would be too late.
 */
package com.zenrivio.scheduler.actions.base

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.scheduler.fw.adapter.PrepareSchedulerRequest
import com.zenrivio.scheduler.fw.builder.request.ScheduleRequestsBuilder
import com.zenrivio.scheduler.fw.builder.request.ScheduleSingleRequestReceived
import com.zenrivio.sdk.scheduler.Request
import com.zenrivio.sdk.scheduler.ScheduleRequest

/**
 * base action class for action call received
 */
abstract class ActionScheduleRequestBase(application: Application, event: Event)
    : ActionScheduleBase(application, event) {

    abstract fun getScheduleBuilder(schedulerRequest: String): ScheduleRequestsBuilder

    protected abstract fun buildScheduleRequest(builder: ScheduleRequestsBuilder): Request?

    protected abstract fun prepareRequest(request: Request, builder: ScheduleRequestsBuilder)

    abstract fun prepareScheduleConfig(request: Request, uniqueName: String, existingTaskPolicy: String)

    /**
     * Both keys must hold Strings. If either is missing or has another type, no configuration is
     * set and the request goes ahead without one.
     */
    private fun prepareScheduleConfigFromEvent(request: Request) {
        val uniqueNameObj = event.data["unique_name"]
        if(uniqueNameObj != null && uniqueNameObj is String) {
            val taskPolicyObj = event.data["existingTaskPolicy"]
            if(taskPolicyObj != null && taskPolicyObj is String) {
                prepareScheduleConfig(request, uniqueNameObj, taskPolicyObj)
            }
        }
    }

    protected open fun prepareSchedulerRequestParams(schedulerRequest: ScheduleRequest,
                                                scheduleSingleRequestReceived:
                                                ScheduleSingleRequestReceived) {
        val prepareRequest = PrepareSchedulerRequest(scheduleSingleRequestReceived)
        prepareRequest.prepareSchedulerRequest(schedulerRequest)
    }

    /**
     * Open so a subclass can replace how the finished request reaches the schedule manager.
     */
    protected open fun enqueueRequest(request: Request) {
        mScheduleManager.scheduleRequest(request)
    }

    override fun run() {
        super.run()
        McLog.d(getTag(), "Action Received scheduling request")
        // A hard cast: a missing "request" key or a non-String value throws here instead of being
        // logged and skipped.
        val schedulerRequest = event.data[SCHEDULE_REQUEST] as String
        McLog.d(getTag(), "Action request:" + schedulerRequest)
        val scheduleBuilder = getScheduleBuilder(schedulerRequest)

        // build() runs before buildScheduleRequest, so the subclass reads the builder only after
        // it has been built.
        scheduleBuilder.build()
        val request = buildScheduleRequest(scheduleBuilder)
        if(request == null) {
            McLog.e(getTag(), "Scheduler request creation is failed so " +
                    "discarding this request" + event.data)
            return
        }

        prepareScheduleConfigFromEvent(request)
        // Optional: a missing or non-String value skips this block. When present, the same string
        // goes to both the builder and the request.
        val notificationInfo = event.data[FOREGROUND_NOTIFICATION_INFO] as? String
        if(notificationInfo != null) {
            val json = notificationInfo
            McLog.d(getTag(), "Action: NotificationInfo" + notificationInfo)
            scheduleBuilder.setNotificationInfo(json)
            request.setForegroundInfo(json)
        }

        prepareRequest(request, scheduleBuilder)
        McLog.d(getTag(), "Action: prepared request" + request)
        enqueueRequest(request)
    }

    /**
     * Of these keys, run() reads SCHEDULE_REQUEST and FOREGROUND_NOTIFICATION_INFO from the event
     * data.
     */
    companion object {
        const val CONSTRAINTS_REQUIRE_BATTERY_NOT_LOW = "requireBatteryNotLow"
        const val CONSTRAINTS_REQUIRE_CHARGING = "requiresCharging"
        const val CONSTRAINTS_REQUIRE_DEVICE_IDLE = "requiresDeviceIdle"
        const val CONSTRAINTS_REQUIRE_STORAGE_NOT_LOW = "requiresStorageNotLow"
        const val CONSTRAINTS_REQUIRE_NETWORK_TYPE = "requireNetworkType"
        const val INPUT_DATA = "inputData"
        const val TAGS = "tags"
        const val INITIAL_DELAY = "initialDelayInMillis"
        const val RETRY_DELAY = "retryDelayInMillis"
        const val RETRY_POLICY= "retryPolicy"
        const val SCHEDULE_TYPE = "scheduleType"
        const val SCHEDULE_REQUEST = "request"
        const val FOREGROUND_NOTIFICATION_INFO = "foregroundInfo"
    }
}
