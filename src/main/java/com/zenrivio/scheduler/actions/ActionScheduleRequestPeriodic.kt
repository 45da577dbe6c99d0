/*
 * Turns a periodic-scheduling event into a periodic request for the schedule manager. The base
 * run() passes the event's request JSON string to getScheduleBuilder and calls build() on the
 * builder. It then calls buildScheduleRequest, which needs a notification key and a positive
 * repeat interval. prepareScheduleConfig attaches a unique-name configuration only when the event
 * names a recognised existing-task policy. run() injects dependencies before the base logic, so
 * mScheduleManager is set when the request is enqueued.
 */
package com.zenrivio.scheduler.actions

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.scheduler.actions.base.ActionScheduleRequestBase
import com.zenrivio.scheduler.dagger.SchedulerComponentProvider
import com.zenrivio.scheduler.fw.builder.request.SchedulePeriodicRequestsBuilder
import com.zenrivio.scheduler.fw.builder.request.ScheduleRequestsBuilder
import com.zenrivio.sdk.scheduler.ExistingPeriodicTaskPolicy
import com.zenrivio.sdk.scheduler.PeriodicScheduleRequest
import com.zenrivio.sdk.scheduler.PeriodicSchedulerConfiguration
import com.zenrivio.sdk.scheduler.Request

import org.json.JSONObject

/**
 * action handler for periodic request
 */
class ActionScheduleRequestPeriodic(application: Application, event: Event)
    : ActionScheduleRequestBase(application, event) {
    override fun getLogTag() = "ActionScheduleRequestPeriodic"

    override fun getScheduleBuilder(schedulerRequest: String): ScheduleRequestsBuilder {
        // JSONObject throws JSONException on a malformed string, and nothing here catches it.
        val periodicRequestsBuilder = SchedulePeriodicRequestsBuilder(JSONObject(schedulerRequest))
        return periodicRequestsBuilder
    }

    override fun buildScheduleRequest(builder: ScheduleRequestsBuilder): Request? {
        // The cast relies on getScheduleBuilder having returned a SchedulePeriodicRequestsBuilder;
        // any other builder type throws ClassCastException.
        val schedulerRequestReceived = (builder as SchedulePeriodicRequestsBuilder).schedulerRequestReceived

        val notificationKey = schedulerRequestReceived.notificationKey
        // Returning null makes the base run() log the event data and stop without enqueueing
        // anything.
        if(notificationKey == null) {
            McLog.e(getTag(), "Notification key is not provided so discarding this request")
            return null
        }
        val repeatInterval = schedulerRequestReceived.getRepeatInterval()
        // Zero and negative values are both rejected, so an interval of 0 discards the request the
        // same way as a missing one.
        if(repeatInterval <= 0) {
            McLog.e(getTag(), "Repeat interval is must, not provided so discarding this request")
            return null
        }

        val periodicScheduleRequest = PeriodicScheduleRequest(notificationKey, repeatInterval)
        // Shared request parameters are applied through the base class before the periodic-only
        // flex interval is set.
        prepareSchedulerRequestParams(periodicScheduleRequest, schedulerRequestReceived)

        val flexInterval = schedulerRequestReceived.getFlexInterval()
        // Flex is optional: a value of 0 or less leaves the request's own flex setting untouched.
        if(flexInterval > 0){
            periodicScheduleRequest.setFlexInterval(flexInterval)
        }
        McLog.d(getTag(), "Received periodic request:" + periodicScheduleRequest)
        return periodicScheduleRequest
    }

    /**
     * Left empty because the periodic request gets all its fields in buildScheduleRequest.
     */
    override fun prepareRequest(request: Request, builder: ScheduleRequestsBuilder) {
    }

    override fun prepareScheduleConfig(request: Request, uniqueName: String, existingTaskPolicy: String) {
        // The local shadows the String parameter. An unrecognised policy string yields null, so no
        // configuration is set, but the request is still enqueued by the base run().
        val existingTaskPolicy = ExistingPeriodicTaskPolicy.getExistingTaskPolicy(existingTaskPolicy)
        if(existingTaskPolicy == null){
            McLog.i(getTag(), "task policy is invalid so not handling this policy")
            return
        }
        val periodicSchedulerConfiguration = PeriodicSchedulerConfiguration(uniqueName,
                existingTaskPolicy)
        request.setConfiguration(periodicSchedulerConfiguration)
    }

    /**
     * Injection must come before super.run(), because the base run() ends by calling
     * mScheduleManager, a lateinit field. The cast throws if the application does not implement
     * SchedulerComponentProvider.
     */
    override fun run() {
        (application as SchedulerComponentProvider).schedulerComponent.inject(this)
        super.run()
    }

    companion object
}
