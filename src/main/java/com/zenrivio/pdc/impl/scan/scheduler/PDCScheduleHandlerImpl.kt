/*
 * Runs a one-time background job that fetches the scan result after a wait, and reports the
 * outcome to the task scheduler and to listeners. schedule() enqueues the job under a fixed unique
 * name and stores the current time in the module state. When the job fires, execute() keeps the
 * task, retry flag and service, then requests the result with this object as the listener.
 * onSuccess or onFailed publishes task completion and an auto-fetch status event, then clears the
 * task and resets the stored time to 0.
 */
package com.zenrivio.pdc.impl.scan.scheduler

import android.app.Application
import com.android.mcafee.common.action.base.ActionOnScheduledTaskTriggeredBase
import com.android.mcafee.common.event.CancelBy
import com.android.mcafee.common.event.EventCancelScheduleTask
import com.android.mcafee.common.event.EventScheduleTask
import com.android.mcafee.common.event.EventScheduledTaskCompleted
import com.android.mcafee.common.event.ExistingOneTimeTaskPolicy
import com.android.mcafee.common.event.RetryType
import com.android.mcafee.eventsbus.Command
import com.zenrivio.android.debug.McLog
import com.zenrivio.pdc.dagger.PDCComponentProvider
import com.zenrivio.pdc.impl.storage.ModuleStateManager
import com.zenrivio.sdk.pdc.PDCError
import com.zenrivio.sdk.pdc.PDCManager
import com.zenrivio.sdk.pdc.PDCScanService
import com.zenrivio.sdk.pdc.PDCSuccessNoContent
import com.zenrivio.sdk.pdc.events.EventPDCGetScanResultAutoFetchStatus
import com.zenrivio.sdk.pdc.events.EventPDCGetScanResultAutoFetchWaitStarted
import com.zenrivio.sdk.pdc.scheduler.PDCScheduleHandler
import javax.inject.Inject

class PDCScheduleHandlerImpl(application: Application) : PDCScheduleHandler, PDCScanService.PDCGetScanResultListener {

    companion object {
        const val UNIQUE_NAME = "pdc.post.scan.waiting"
        const val SCHEDULER_TAG = "pdc"
        const val TAG = "pdc.Scan.Schedule"
    }

    @Inject
    lateinit var mModuleStateManager: ModuleStateManager

    private var scheduledTask: ActionOnScheduledTaskTriggeredBase.ScheduledTask? = null

    private var retryOnFailure: Boolean = false

    private var pdcScanService: PDCScanService? = null

    /**
     * The application must implement PDCComponentProvider, or the cast throws; injection here
     * fills mModuleStateManager before any method reads it.
     */
    init {
        (application as PDCComponentProvider).getPDCComponent().inject(this)
    }

    private fun resetScheduleState(isSuccess: Boolean) {
        // Clearing the task means a later callback on this instance publishes no second completion
        // until execute runs again.
        scheduledTask = null
        mModuleStateManager.setScanWaitSchedulerScheduledTime(0)
    }

    private fun computeDelayMillis(delayInMinutes: Int): Long {
        // Widening to Long before multiplying keeps large minute counts from overflowing Int; for
        // example, 15 minutes gives 15 * 60 * 1000 = 900000 ms.
        return (delayInMinutes.toLong()) * 60L * 1000L
    }

    private fun notifyScheduledTaskCompleted(currentScheduledTask: ActionOnScheduledTaskTriggeredBase.ScheduledTask, isSuccess: Boolean, pdcError: PDCError?, brokerCount: Int) {
        McLog.d(TAG, "notifyScheduledTaskCompleted called")

        val taskCompletionBuilder = EventScheduledTaskCompleted.getTaskCompletionBuilder(currentScheduledTask.taskDetail.mIdAsString,
                currentScheduledTask.taskDetail.notificationKey, currentScheduledTask.taskDetail.mId)

        McLog.d(TAG, "notifyScheduledTaskCompleted_status $isSuccess. error:$pdcError")
        // On failure, the retry flag given to execute decides whether the scheduler may run the
        // task again.
        if (isSuccess) taskCompletionBuilder.setTaskSuccess() else taskCompletionBuilder.setFailure(retryOnFailure)
        taskCompletionBuilder.applyAndPublish()

        McLog.i(TAG, "Scan completed isSuccess:$isSuccess")

        Command.publish(EventPDCGetScanResultAutoFetchStatus(isSuccess, brokerCount))
    }

    override fun cancel() {
        McLog.d(TAG, "cancelling scheduled task")
        // The name matches the one used in schedule(), so this removes the pending wait job; the
        // stored scheduled time is left unchanged.
        Command.publish(EventCancelScheduleTask(CancelBy.UNIQUE_NAME, UNIQUE_NAME))
    }

    override fun execute(pdcScanService: PDCScanService, aTask: ActionOnScheduledTaskTriggeredBase.ScheduledTask, retryOnFailure: Boolean) {
        McLog.d(TAG, "execute(Task:$aTask, retry:$retryOnFailure) is triggered")
        this.retryOnFailure = retryOnFailure
        // The fields are set before the request because onSuccess and onFailed read them when the
        // result arrives.
        this.scheduledTask = aTask
        this.pdcScanService = pdcScanService
        val params = PDCManager.PDCOtherParams()
        params.addScreenName("data_broker_scan_background")
        pdcScanService.getScanResult(this, params)
    }

    override val schedulerScheduledTime: Long get() {
        return mModuleStateManager.getScanWaitSchedulerScheduledTime()
    }

    /**
     * The local flag is true for a no-content error or when the service has no cached result; its
     * negation is what gets reported, with a broker count of 0.
     */
    override fun onFailed(error: PDCError) {
        val result = pdcScanService?.cachedGetScanResult
        // Only a cached result with a code other than "no content" counts as success
        val isSuccess = error.code == PDCSuccessNoContent().code || result == null
        McLog.d(TAG, "onFailed Get Scan Result:$error")
        scheduledTask?.let {
            notifyScheduledTaskCompleted(it, !isSuccess, error, 0)
        }
        resetScheduleState(!isSuccess)
    }

    override fun onSuccess(getScanResult: PDCScanService.PDCGetScanResult) {
        McLog.d(TAG, "onSuccess Get Scan Result:$getScanResult")
        // The broker count sent with the status event is the number of result details.
        var brokerCount = getScanResult.details.size
        scheduledTask?.let {
            notifyScheduledTaskCompleted(it, true, null, brokerCount)
        }
        resetScheduleState(true)
    }

    override fun schedule(delayInMinutes: Int) {
        McLog.d(TAG, "schedule(delayInMinutes:$delayInMinutes) is called")
        EventScheduleTask.getOneTimeScheduleBuilder(UNIQUE_NAME)
                .setUniqueName(UNIQUE_NAME)
                .setExistingOneTimeTaskPolicy(ExistingOneTimeTaskPolicy.REPLACE)
                .setTags(listOf(SCHEDULER_TAG, "$delayInMinutes"))
                .setInitialDelay(computeDelayMillis(delayInMinutes))
                .setRetryPolicy(RetryType.LINEAR, 5000)
                .applyAndPublish()

        // This time stays set until a result callback resets it to 0, so a nonzero
        // schedulerScheduledTime means a fetch has been scheduled and not yet reported.
        mModuleStateManager.setScanWaitSchedulerScheduledTime(System.currentTimeMillis())

        Command.publish(EventPDCGetScanResultAutoFetchWaitStarted())
    }
}
