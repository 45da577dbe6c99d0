/*
 * Turns the SDK's schedule requests into WorkManager work requests and hands them to a
 * WorkScheduler, and turns WorkManager's WorkInfo results back into SDK TaskInfo objects. Each
 * scheduling method resolves a unique name and an existing-work policy from its configuration,
 * builds requests with WorkOneTimeRequestBuilder or WorkPeriodicRequestBuilder, and records each
 * request with ScheduleLogger. It then uses the unique-work call only when both the name and the
 * policy are non-null, and the plain call otherwise. The query and cancel methods pass the stored
 * context straight to the WorkScheduler, and query results go through toTaskInfoList.
 */
package com.zenrivio.scheduler.fw.worker

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import com.zenrivio.android.debug.McLog
import com.zenrivio.scheduler.fw.ScheduleExecutor
import com.zenrivio.scheduler.fw.worker.builder.WorkOneTimeRequestBuilder
import com.zenrivio.scheduler.fw.worker.builder.WorkPeriodicRequestBuilder
import com.zenrivio.scheduler.logger.ScheduleLogger
import com.zenrivio.sdk.scheduler.OneTimeScheduleContinuationParallelRequest
import com.zenrivio.sdk.scheduler.OneTimeScheduleContinuationRequest
import com.zenrivio.sdk.scheduler.OneTimeScheduleRequest
import com.zenrivio.sdk.scheduler.PeriodicScheduleRequest
import com.zenrivio.sdk.scheduler.TaskInfo
import com.zenrivio.sdk.scheduler.TaskState

/**
 * Keeps only the Context and the WorkScheduler; every WorkScheduler call below receives this same
 * context.
 */
class WorkScheduleExecutorImpl(
    private val context: Context,
    private val workScheduler: WorkScheduler
) : ScheduleExecutor {

    /**
     * Copies each entry of the Data's keyValueMap into a new map, so progress and output reach
     * TaskInfo as plain maps.
     */
    private fun dataToMap(data: Data): Map<String, Any> {
        val dataMap = mutableMapOf<String, Any>()
        data.keyValueMap.forEach { (key, value) ->
            dataMap[key] = value
        }
        return dataMap
    }

    /**
     * State is matched by the WorkManager enum name: RUNNING is passed to TaskState.getTaskState
     * as the string "RUNNING". The UUID is stored in its string form.
     */
    private fun toTaskInfo(workInfo: WorkInfo) = TaskInfo(
        state = TaskState.getTaskState(workInfo.state.name),
        uuidAsString = workInfo.id.toString(),
        progress = dataToMap(workInfo.progress),
        output = dataToMap(workInfo.outputData),
        tags = workInfo.tags,
        runAttemptCount = workInfo.runAttemptCount
    )

    /**
     * A null list from WorkScheduler yields an empty list instead of null, so callers always get a
     * list they can change.
     */
    private fun toTaskInfoList(workInfoList: List<WorkInfo>?): MutableList<TaskInfo> {
        val taskInfoList = mutableListOf<TaskInfo>()
        workInfoList?.forEach { workInfo ->
            taskInfoList.add(toTaskInfo(workInfo))
        }
        return taskInfoList
    }

    /**
     * Both cancel methods delegate straight to WorkScheduler with the stored context and return
     * nothing.
     */
    override fun cancelByTag(tag: String) {
        workScheduler.cancelByTag(context, tag)
    }

    override fun cancelByUniqueWork(uniqueWork: String) {
        workScheduler.cancelByUniqueWork(context, uniqueWork)
    }

    /**
     * The raw WorkInfo list is logged before conversion, then mapped to one TaskInfo per WorkInfo
     * in the same order.
     */
    override fun getWorkInfoByTag(tag: String): MutableList<TaskInfo> {
        val workInfoList = workScheduler.getWorkInfoByTag(context, tag)
        McLog.d(TAG_SCHEDULER, "getWorkInfoByTag($tag):$workInfoList")
        return toTaskInfoList(workInfoList)
    }

    override fun getWorkInfoUniqueTask(uniqueTaskName: String): MutableList<TaskInfo> {
        val workInfoList = workScheduler.getWorkInfoForUniqueWork(context, uniqueTaskName)
        McLog.d(TAG_SCHEDULER, "getWorkInfoUniqueTask($uniqueTaskName):$workInfoList")
        return toTaskInfoList(workInfoList)
    }

    /**
     * Each inner list of the request is one parallel group, and the groups are handed to
     * WorkScheduler in list order. Only an empty outer list is discarded here.
     */
    override fun scheduleOneTimeContinuationParallelRequest(scheduleRequest: OneTimeScheduleContinuationParallelRequest) {
        McLog.d(TAG_SCHEDULER, "scheduleOneTimeContinuationParallelRequest is invoked:$scheduleRequest")
        val scheduleGroupRequests = scheduleRequest.getScheduledContinuationRequests()
        if (scheduleGroupRequests.isEmpty()) {
            McLog.d(TAG_SCHEDULER, "scheduleOneTimeContinuationParallelRequest: Empty request received do discarding")
            return
        }

        // Holds the comma-joined keys of the previous group, which is logged as the predecessor of
        // every request in the next group. For groups [[a, b], [c]], a and b log "" and c logs
        // "a,b," with its trailing comma.
        var allNotificationKey = ""
        scheduleRequest.getOneTimeSchedulerConfiguration().let { config ->
            val workPolicy = WorkOneTimeRequestBuilder.getExistingWorkPolicy(config?.getExistingOneTimePolicy())
            val uniqueName = WorkOneTimeRequestBuilder.getUniqueName(config?.uniqueName)
            val oneTimeWorkGroups = scheduleGroupRequests.map { scheduleRequests ->
                var notificationKeys = ""
                val oneTimeWorkRequests = scheduleRequests.map { scheduleOneTimeRequest ->
                    val request = WorkOneTimeRequestBuilder(scheduleOneTimeRequest, config).prepare() as OneTimeWorkRequest
                    ScheduleLogger.schedule(scheduleOneTimeRequest.getNotificationKey(), scheduleRequest.getScheduleType(), allNotificationKey, uniqueName, workPolicy?.name)
                    notificationKeys += "${scheduleOneTimeRequest.getNotificationKey()},"
                    request
                }
                // This is assigned only after the whole group has been mapped, so requests within
                // one group never see each other's keys.
                allNotificationKey = notificationKeys
                oneTimeWorkRequests
            }

            // Unique scheduling needs both a name and a policy. If either is null, the groups are
            // scheduled without a unique name.
            if (uniqueName != null && workPolicy != null) {
                workScheduler.scheduleUniqueParallelWorkContinuation(
                    context,
                    uniqueName,
                    workPolicy,
                    oneTimeWorkGroups
                )
            } else {
                workScheduler.scheduleParallelWorkContinuation(context, oneTimeWorkGroups)
            }
        }
    }

    override fun scheduleOneTimeContinuationRequest(scheduleRequest: OneTimeScheduleContinuationRequest) {
        McLog.d(TAG_SCHEDULER, "scheduleOneTimeContinuationRequest is invoked:$scheduleRequest")
        val scheduleRequests = scheduleRequest.getScheduledContinuationRequest()
        if (scheduleRequests.isEmpty()) {
            McLog.d(TAG_SCHEDULER, "scheduleOneTimeContinuationRequest: Empty request received do discarding")
            return
        }

        // Each request is logged with the key of the request before it: for [a, b, c], a logs "",
        // b logs "a" and c logs "b".
        var previousNotificationKey = ""
        scheduleRequest.getOneTimeSchedulerConfiguration().let { config ->
            val workPolicy = WorkOneTimeRequestBuilder.getExistingWorkPolicy(config?.getExistingOneTimePolicy())
            val uniqueName = WorkOneTimeRequestBuilder.getUniqueName(config?.uniqueName)
            val oneTimeWorkRequests = scheduleRequests.map { scheduleOneTimeRequest ->
                val request = WorkOneTimeRequestBuilder(scheduleOneTimeRequest, config).prepare() as OneTimeWorkRequest
                ScheduleLogger.schedule(scheduleOneTimeRequest.getNotificationKey(), scheduleRequest.getScheduleType(), previousNotificationKey, uniqueName, workPolicy?.name)
                previousNotificationKey = scheduleOneTimeRequest.getNotificationKey()
                request
            }

            // As in the parallel case, a null name or a null policy sends the chain down the plain
            // continuation path.
            if (uniqueName != null && workPolicy != null) {
                workScheduler.scheduleUniqueWorkContinuation(
                    context,
                    uniqueName,
                    workPolicy,
                    oneTimeWorkRequests.toMutableList()
                )
            } else {
                workScheduler.scheduleWorkContinuation(context, oneTimeWorkRequests.toMutableList())
            }
        }
    }

    /**
     * Unlike the continuation methods, this reads the name and policy from the builder instance
     * after prepare. It also uses the logger overload that takes no predecessor key.
     */
    override fun scheduleOneTimeRequest(scheduleRequest: OneTimeScheduleRequest) {
        McLog.d(TAG_SCHEDULER, "scheduleOneTimeRequest is invoked:$scheduleRequest")
        scheduleRequest.getOneTimeSchedulerConfiguration().let { config ->
            val requestBuilder = WorkOneTimeRequestBuilder(scheduleRequest, config)
            val oneTimeWorkRequest = requestBuilder.prepare()
            val uniqueName = requestBuilder.getUniqueName()
            val workPolicy = requestBuilder.getExistingWorkPolicy()
            ScheduleLogger.schedule(scheduleRequest.getNotificationKey(), scheduleRequest.getScheduleType(), uniqueName, workPolicy?.name)
            // The result of prepare is cast to OneTimeWorkRequest only on the unique path; the
            // plain path passes it on as built.
            if (uniqueName != null && workPolicy != null) {
                workScheduler.beginUniqueOneTimeWork(
                    context,
                    uniqueName,
                    workPolicy,
                    oneTimeWorkRequest as OneTimeWorkRequest
                )
            } else {
                workScheduler.scheduleWork(context, oneTimeWorkRequest)
            }
        }
    }

    /**
     * Follows scheduleOneTimeRequest for periodic work, using WorkPeriodicRequestBuilder and the
     * unique periodic call. It writes no McLog entry when called.
     */
    override fun schedulePeriodicRequest(scheduleRequest: PeriodicScheduleRequest) {
        scheduleRequest.getPeriodicSchedulerConfiguration().let { config ->
            val requestBuilder = WorkPeriodicRequestBuilder(scheduleRequest, config)
            val periodicWorkRequest = requestBuilder.prepare()
            val uniqueName = requestBuilder.getUniqueName()
            val workPolicy = requestBuilder.getExistingWorkPolicy()
            ScheduleLogger.schedule(scheduleRequest.getNotificationKey(), scheduleRequest.getScheduleType(), uniqueName, workPolicy?.name)
            if (uniqueName != null && workPolicy != null) {
                workScheduler.beginUniquePeriodicWork(
                    context,
                    uniqueName,
                    workPolicy,
                    periodicWorkRequest as PeriodicWorkRequest
                )
            } else {
                workScheduler.scheduleWork(context, periodicWorkRequest)
            }
        }
    }

    companion object {
        private const val TAG_SCHEDULER = "OS_Wrk.Scheduler"
    }
}
