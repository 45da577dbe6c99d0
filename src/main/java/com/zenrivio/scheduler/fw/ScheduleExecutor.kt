/*
 * Declares the backend contract that turns SDK schedule requests into scheduled work, and that
 * queries and cancels that work by tag or unique name.
 */
package com.zenrivio.scheduler.fw

import com.zenrivio.sdk.scheduler.OneTimeScheduleContinuationParallelRequest
import com.zenrivio.sdk.scheduler.OneTimeScheduleContinuationRequest
import com.zenrivio.sdk.scheduler.OneTimeScheduleRequest
import com.zenrivio.sdk.scheduler.PeriodicScheduleRequest
import com.zenrivio.sdk.scheduler.TaskInfo

interface ScheduleExecutor {

    fun scheduleOneTimeRequest(scheduleRequest : OneTimeScheduleRequest)
    fun scheduleOneTimeContinuationRequest(scheduleRequest : OneTimeScheduleContinuationRequest)
    fun schedulePeriodicRequest(scheduleRequest : PeriodicScheduleRequest)
    fun scheduleOneTimeContinuationParallelRequest(
            scheduleRequest: OneTimeScheduleContinuationParallelRequest
    )
    /**
     * Both lookups return lists, so callers should expect zero, one or several tasks for a tag or
     * a unique name.
     */
    fun getWorkInfoByTag(tag: String): MutableList<TaskInfo>
    fun getWorkInfoUniqueTask(
            uniqueTaskName: String
    ): MutableList<TaskInfo>

    /**
     * For canceling the work scheduled under the given unique name
     */
    fun cancelByUniqueWork(uniqueWork: String)

    /**
     * For canceling the work with the given tag
     */
    fun cancelByTag(tag: String)


}
