/*
 * Implements each setter hook of WorkRequestBuilder by forwarding it to the WorkManager builder
 * returned by getWorkBuilder. Every hook calls getWorkBuilder again. It must therefore return the
 * same builder instance throughout one prepare, or earlier settings will not reach the built
 * request.
 */
package com.zenrivio.scheduler.fw.worker.builder

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.WorkRequest
import com.zenrivio.sdk.scheduler.ScheduleRequest
import java.util.concurrent.TimeUnit

abstract class WorkSingleRequestBuilder<T: WorkRequest.Builder<*, *>>
    constructor(scheduleRequest: ScheduleRequest): WorkRequestBuilder(scheduleRequest) {

    abstract fun getWorkBuilder(): T

    override fun setInputDataToRequest(inputData: Data) {
        getWorkBuilder().setInputData(inputData)
    }

    override fun addTagToRequest(tag: String) {
        getWorkBuilder().addTag(tag)
    }

    override fun setInitialDelayToRequest(initialDelay: Long, timeUnit: TimeUnit) {
        getWorkBuilder().setInitialDelay(initialDelay, timeUnit)
    }

    override fun setBackoffCriteriaToRequest(backOffPolicy: BackoffPolicy,
                                             retryDelay: Long,
                                             timeUnit: TimeUnit) {
        getWorkBuilder().setBackoffCriteria(backOffPolicy, retryDelay, timeUnit)
    }

    override fun setConstraintsToRequest(constraints: Constraints) {
        getWorkBuilder().setConstraints(constraints)
    }

    override fun buildWorkRequest(): WorkRequest {
       // Builds from whatever the earlier hooks put into the shared builder.
       return getWorkBuilder().build()
    }
}
