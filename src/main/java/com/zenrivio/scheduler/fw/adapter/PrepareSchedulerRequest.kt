package com.zenrivio.scheduler.fw.adapter

import com.zenrivio.scheduler.fw.builder.request.ScheduleSingleRequestReceived
import com.zenrivio.sdk.scheduler.ScheduleRequest

/**
 * Class for creating scheduler request
 */
class PrepareSchedulerRequest(private val requestReceived: ScheduleSingleRequestReceived) {

    /**
     * Applying constraints
     */
    private fun applyConstraints(schedulerRequest: ScheduleRequest) {
        // Unlike the other steps, this always assigns; a request without constraint keys gets
        // empty constraints.
        val constraints = requestReceived.constraints
        schedulerRequest.setConstraints(constraints)
    }

    /**
     * Applying initial delay on worker request
     */
    private fun applyInitialDelay(schedulerRequest: ScheduleRequest) {
        val delay = requestReceived.initialDelay
        // Zero or negative delays are skipped, leaving the request's default delay.
        if (delay > 0) {
            schedulerRequest.setInitialDelay(delay)
        }
    }

    /**
     * Applying inputData on worker request
     */
    private fun applyInputData(schedulerRequest: ScheduleRequest) {
        val inputData = requestReceived.getInputData()
        // Absent input data keeps the existing value instead of clearing it.
        if (inputData != null) {
            schedulerRequest.inputData = inputData
        }
    }

    /**
     * Applying any retry policy on worker request
     */
    private fun applyRetryPolicy(schedulerRequest: ScheduleRequest) {
        val retryPolicy = requestReceived.retryPolicy
        // Only a known retry type name maps to a policy; anything else yields null and is skipped
        // here.
        if (retryPolicy != null) {
            schedulerRequest.setRetryPolicy(retryPolicy)
        }
    }

    /**
     * Applying any tags on worker request
     */
    private fun applyTags(schedulerRequest: ScheduleRequest) {
        val tags = requestReceived.tags
        if (tags != null) {
            // Tags are added to any already on the request, never replacing them.
            for (it in tags)
                schedulerRequest.addTag(it)
        }
    }

    /**
     * Each step copies only the fields the received request provides; unset fields keep the
     * request's own defaults.
     */
    fun prepareSchedulerRequest(schedulerRequest: ScheduleRequest) {
        applyInitialDelay(schedulerRequest)
        applyConstraints(schedulerRequest)
        applyInputData(schedulerRequest)
        applyRetryPolicy(schedulerRequest)
        applyTags(schedulerRequest)
    }
}
