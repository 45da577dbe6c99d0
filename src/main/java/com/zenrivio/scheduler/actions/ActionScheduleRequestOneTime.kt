/*
 * Supplies the one-time hooks for ActionScheduleRequestBase. The request string is parsed as a
 * single JSON object into a ScheduleOneTimeRequestsBuilder, and buildScheduleRequest turns that
 * builder's parsed request into a OneTimeScheduleRequest keyed by its notification key.
 * prepareScheduleConfig attaches a unique name and an existing-task policy to the request, but
 * only when the policy string is recognised. prepareRequest adds nothing for this kind of request.
 */
package com.zenrivio.scheduler.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.scheduler.actions.base.ActionScheduleRequestBase
import com.zenrivio.scheduler.dagger.SchedulerComponentProvider
import com.zenrivio.scheduler.fw.builder.request.ScheduleOneTimeRequestsBuilder
import com.zenrivio.scheduler.fw.builder.request.ScheduleRequestsBuilder
import com.zenrivio.sdk.scheduler.ExistingOneTimeTaskPolicy
import com.zenrivio.sdk.scheduler.OneTimeScheduleRequest
import com.zenrivio.sdk.scheduler.OneTimeSchedulerConfiguration
import com.zenrivio.sdk.scheduler.Request
import org.json.JSONObject

/**
 * Schedules a single one time task.
 */
class ActionScheduleRequestOneTime(application: Application, event: Event)
    : ActionScheduleRequestBase(application, event) {

    /**
     * JSONObject throws JSONException if the string is not a single JSON object, for example when
     * it is an array.
     */
    override fun getScheduleBuilder(schedulerRequest: String): ScheduleRequestsBuilder {
        val json = JSONObject(schedulerRequest)
        return ScheduleOneTimeRequestsBuilder(json)
    }

    override fun prepareRequest(request: Request,
                                builder: ScheduleRequestsBuilder) {

    }

    override fun prepareScheduleConfig(request: Request,
                                       uniqueName: String,
                                       existingTaskPolicy: String) {
        // An unrecognised policy string gives null, so the request keeps no
        // OneTimeSchedulerConfiguration and uniqueName is not applied.
        val taskPolicy = ExistingOneTimeTaskPolicy.getExistingTaskPolicy(existingTaskPolicy)
        if (taskPolicy == null) {
            McLog.i(getTag(), "task policy is invalid so not handling this policy")
        } else {
            request.setConfiguration(OneTimeSchedulerConfiguration(uniqueName, taskPolicy))
        }
    }

    override fun getLogTag(): String {
        return "ActionScheduleRequestOneTime"
    }

    override fun run() {
        (application as SchedulerComponentProvider).schedulerComponent.inject(this)
        super.run()
    }

    override fun buildScheduleRequest(builder: ScheduleRequestsBuilder): Request? {
        // The cast holds only for builders made by getScheduleBuilder above; any other builder
        // type throws ClassCastException.
        val scheduleRequestBuilder = (builder as ScheduleOneTimeRequestsBuilder)
        val schedulerRequest = scheduleRequestBuilder.schedulerRequest
        val notificationKey = schedulerRequest.notificationKey
        if (notificationKey == null) {
            McLog.e(getTag(), "Notification key is not provided so discarding this request")
            return null
        }
        val oneTimeScheduleRequest = OneTimeScheduleRequest(notificationKey)
        prepareSchedulerRequestParams(oneTimeScheduleRequest, schedulerRequest)
        McLog.d(getTag(), "Received one time request:$oneTimeScheduleRequest")
        return oneTimeScheduleRequest
    }

    companion object
}
