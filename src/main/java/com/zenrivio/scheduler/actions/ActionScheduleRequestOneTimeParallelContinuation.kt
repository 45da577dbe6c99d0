/*
 * Supplies the parallel one-time hooks for ActionScheduleRequestBase. The request string is parsed
 * as a JSON array into a ScheduleContinuationParallelRequestsBuilder, which yields a list of
 * lists. buildScheduleRequest turns each non-empty inner list into one chain on a
 * OneTimeScheduleContinuationParallelRequest builder. Each chain is filled through newBuilder and
 * closed with applyCurrentBuilder before the next one starts. prepareScheduleConfig attaches an
 * existing-task policy and unique name when the policy is recognised.
 */
package com.zenrivio.scheduler.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.zenrivio.android.debug.McLog
import com.zenrivio.scheduler.actions.base.ActionScheduleRequestBase
import com.zenrivio.scheduler.dagger.SchedulerComponentProvider
import com.zenrivio.scheduler.fw.builder.request.ScheduleContinuationParallelRequestsBuilder
import com.zenrivio.scheduler.fw.builder.request.ScheduleRequestsBuilder
import com.zenrivio.sdk.scheduler.ExistingOneTimeTaskPolicy
import com.zenrivio.sdk.scheduler.OneTimeScheduleContinuationParallelRequest
import com.zenrivio.sdk.scheduler.OneTimeScheduleRequest
import com.zenrivio.sdk.scheduler.OneTimeSchedulerConfiguration
import com.zenrivio.sdk.scheduler.Request
import org.json.JSONArray

/**
 * Schedules several sequences of one time tasks that run in parallel.
 */
class ActionScheduleRequestOneTimeParallelContinuation(application: Application, event: Event)
    : ActionScheduleRequestBase(application, event) {

    override fun getScheduleBuilder(schedulerRequest: String): ScheduleRequestsBuilder {
        val json = JSONArray(schedulerRequest)
        return ScheduleContinuationParallelRequestsBuilder(json)
    }

    override fun prepareRequest(request: Request,
                                builder: ScheduleRequestsBuilder) {
    }

    override fun prepareScheduleConfig(request: Request,
                                       uniqueName: String,
                                       existingTaskPolicy: String) {
        // An unknown policy string gives null, which leaves the request without configuration.
        val taskPolicy = ExistingOneTimeTaskPolicy.getExistingTaskPolicy(existingTaskPolicy)
        if (taskPolicy == null) {
            McLog.i(getTag(), "task policy is invalid so not handling this policy")
        } else {
            request.setConfiguration(OneTimeSchedulerConfiguration(uniqueName, taskPolicy))
        }
    }

    override fun getLogTag(): String {
        return "ActionScheduleOneTimeParlScheduling"
    }

    override fun run() {
        (application as SchedulerComponentProvider).schedulerComponent.inject(this)
        super.run()
    }

    companion object {
        const val NOTIFICATION_KEY = "notificationKey"
    }

    override fun buildScheduleRequest(builder: ScheduleRequestsBuilder): Request? {
        val scheduleRequestBuilder = (builder as ScheduleContinuationParallelRequestsBuilder)
        val schedulerRequestsList = scheduleRequestBuilder.getSchedulerRequestsList()
        // Only an empty outer list is rejected here; a list holding only empty inner lists passes
        // and reaches build() with no chain applied.
        if (schedulerRequestsList.size == 0) {
            McLog.e(getTag(), "Received empty requests so discarding")
            return null
        }

        val requestBuilder = OneTimeScheduleContinuationParallelRequest.Builder()
        for (seqRequest in schedulerRequestsList) {
            // Empty inner lists are skipped, so [[A, B], [], [C]] gives two chains: A then B, and
            // C.
            if (seqRequest.isNotEmpty()) {
                val parallelBuilder = requestBuilder.newBuilder()
                for (schedulerRequest in seqRequest) {
                    val notificationKey = schedulerRequest.notificationKey
                    if (notificationKey == null) {
                        McLog.d(getTag(), "notification key is empty for a request so discarding the whole request")
                        // A missing key in any chain discards every chain, including those already
                        // applied.
                        return null
                    }
                    val oneTimeScheduleRequest = OneTimeScheduleRequest(notificationKey)
                    prepareSchedulerRequestParams(oneTimeScheduleRequest, schedulerRequest)
                    McLog.d(getTag(), "Adding an request::$oneTimeScheduleRequest")
                    parallelBuilder.addOneTimeSchedulerRequest(oneTimeScheduleRequest)
                }
                // This is called after each inner loop, so the chain just filled is applied before
                // newBuilder starts the next one.
                requestBuilder.applyCurrentBuilder()
            }
        }
        return requestBuilder.build()
    }
}
