/*
 * Supplies the chained one-time hooks for ActionScheduleRequestBase. The request string is parsed
 * as a JSON array into a ScheduleContinuationSeqRequestsBuilder. buildScheduleRequest turns each
 * parsed entry into a OneTimeScheduleRequest and adds them, in list order, to a
 * OneTimeScheduleContinuationRequest builder. Building is all or nothing: an empty list, or any
 * entry without a notification key, yields null. prepareScheduleConfig attaches the policy and
 * unique name when the policy is recognised, and prepareRequest adds nothing.
 */
package com.zenrivio.scheduler.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.scheduler.actions.base.ActionScheduleRequestBase
import com.zenrivio.scheduler.dagger.SchedulerComponentProvider
import com.zenrivio.scheduler.fw.builder.request.ScheduleContinuationSeqRequestsBuilder
import com.zenrivio.scheduler.fw.builder.request.ScheduleRequestsBuilder
import com.zenrivio.sdk.scheduler.ExistingOneTimeTaskPolicy
import com.zenrivio.sdk.scheduler.OneTimeScheduleContinuationRequest
import com.zenrivio.sdk.scheduler.OneTimeScheduleRequest
import com.zenrivio.sdk.scheduler.OneTimeSchedulerConfiguration
import com.zenrivio.sdk.scheduler.Request
import org.json.JSONArray

/**
 * Schedules a sequence of one time tasks that run one after another.
 */
class ActionScheduleRequestOneTimeContinuation(application: Application, event: Event)
    : ActionScheduleRequestBase(application, event) {

    override fun getScheduleBuilder(schedulerRequest: String): ScheduleRequestsBuilder {
        // JSONArray throws JSONException when the string is a JSON object or is not valid JSON.
        val json = JSONArray(schedulerRequest)
        return ScheduleContinuationSeqRequestsBuilder(json)
    }

    override fun prepareRequest(request: Request,
                                builder: ScheduleRequestsBuilder) {
    }

    override fun prepareScheduleConfig(request: Request,
                                       uniqueName: String,
                                       existingTaskPolicy: String) {
        // An unknown policy string gives null, which leaves the request without configuration and
        // leaves uniqueName unused.
        val taskPolicy = ExistingOneTimeTaskPolicy.getExistingTaskPolicy(existingTaskPolicy)
        if (taskPolicy == null) {
            McLog.i(getTag(), "task policy is invalid so not handling this policy")
        } else {
            request.setConfiguration(OneTimeSchedulerConfiguration(uniqueName, taskPolicy))
        }
    }

    override fun getLogTag(): String {
        return "ActionScheduleOneTimeContScheduling"
    }

    override fun run() {
        (application as SchedulerComponentProvider).schedulerComponent.inject(this)
        super.run()
    }

    companion object {
        const val NOTIFICATION_KEY = "notificationKey"
    }

    override fun buildScheduleRequest(builder: ScheduleRequestsBuilder): Request? {
        val scheduleRequestBuilder = (builder as ScheduleContinuationSeqRequestsBuilder)
        val schedulerRequestsList = scheduleRequestBuilder.schedulerRequestList
        if (schedulerRequestsList.size == 0) {
            McLog.e(getTag(), "Received empty requests so discarding")
            return null
        }

        val requestBuilder = OneTimeScheduleContinuationRequest.Builder()
        // Entries are added in list order, so [A, B, C] adds A, then B, then C to the builder.
        for (schedulerRequest in schedulerRequestsList) {
            val notificationKey = schedulerRequest.notificationKey
            if (notificationKey == null) {
                McLog.d(getTag(), "notification key is empty for a request so discarding the whole request")
                // One missing key discards the whole chain, even if earlier entries were already
                // added to requestBuilder.
                return null
            }
            val oneTimeScheduleRequest = OneTimeScheduleRequest(notificationKey)
            prepareSchedulerRequestParams(oneTimeScheduleRequest, schedulerRequest)
            McLog.d(getTag(), "Adding an request::$oneTimeScheduleRequest")
            requestBuilder.addOneTimeSchedulerRequest(oneTimeScheduleRequest)
        }

        return requestBuilder.build()
    }
}
