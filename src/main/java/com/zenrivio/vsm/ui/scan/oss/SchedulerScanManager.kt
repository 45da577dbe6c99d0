/*
 * Schedules a one-time scan job that needs the device to be charging, and runs the device scan
 * when the scheduler passes a Task to startWork. schedule() publishes the schedule event and sets
 * a flag in stateManager, and stopScheduler() publishes a cancel event and clears that flag.
 * startWork stores the task in currentTask, registers deviceScanListener on the SDK scan manager
 * and starts the scan. The listener sends final scan states through onScanCompleted or
 * onScanCancelled into notifyTaskCompleted, which publishes the completion event, clears the
 * shared state and queues the next run unless a retry was reported. stopWork and cancelWork both
 * end a running task through stopTask.
 */
package com.zenrivio.vsm.ui.scan.oss

import android.content.Context
import com.android.mcafee.common.event.EventScheduleTask
import com.android.mcafee.common.event.EventScheduledTaskCompleted
import com.android.mcafee.common.event.ExistingOneTimeTaskPolicy
import com.android.mcafee.common.event.OneTimeScheduleEventBuilder
import com.android.mcafee.common.event.RetryType
import com.android.mcafee.common.event.SchedulerForegroundInfo
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.flow.FlowStateManager
import com.android.mcafee.init.BackgroundInitializer
import com.android.mcafee.notification.NotificationChannel
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.scan.DeviceScanListener
import com.zenrivio.sdk.scan.DeviceScanManager
import com.zenrivio.sdk.scan.DeviceScanManagerFactory
import com.zenrivio.sdk.scan.DeviceScanReport
import com.zenrivio.sdk.scan.DeviceScanState
import com.zenrivio.sdk.scan.ScanOption
import com.zenrivio.sdk.scan.ScanOptions
import com.zenrivio.sdk.scan.ScanStrategy
import com.zenrivio.sdk.scan.Scanner
import com.zenrivio.sdk.scan.scanners.vsm.VSMScanOptions
import com.zenrivio.vsm.analytics.AVActionAnalytics
import com.zenrivio.vsm.analytics.AVAnalyticsConstants
import com.zenrivio.vsm.analytics.ScanAnalyticsUtils
import com.zenrivio.vsm.fw.scan.VSMScanMode
import com.zenrivio.vsm.fw.scan.VSMSubscriptionHelper
import com.zenrivio.vsm.fw.scan.utils.ScanTypes
import com.zenrivio.vsm.ui.R
import com.zenrivio.vsm.ui.dagger.VSMUIComponentProvider
import com.zenrivio.vsm.ui.events.EventVSMScheduleCancel
import com.zenrivio.vsm.ui.events.TaskBy
import com.zenrivio.vsm.ui.scan.oss.util.VSMTimeUtils
import com.zenrivio.vsm.ui.storage.VSMModuleStateManagerImpl
import java.util.LinkedHashMap
import javax.inject.Inject

/**
 * SchedulerScanManager schedules the on-schedule scan (OSS) through the scheduler
 * and runs the device scan when the scheduled task is executed.
 * The scheduled task requires the device to be charging.
 */
class SchedulerScanManager(
    private val context: Context,
    private var permissionUtils: PermissionUtils,
    private var backgroundInitializer: BackgroundInitializer,
    featureManager: FeatureManager,
    appStateManager: AppStateManager
) {

    /**
     * Set by startWork and reset to null only by clearScanState; isTaskInProgress reads it, so
     * while it is set every further startWork call is refused.
     */
    private var currentTask: Task? = null // Reference to current running task
    /**
     * Stored only after the SDK reported no scan in progress, so stopTask and clearScanState only
     * act on a manager this class registered its listener on.
     */
    private var deviceScanManager: DeviceScanManager? = null // SDK Device Scan manager
    private val stateManager: VSMModuleStateManagerImpl = VSMModuleStateManagerImpl(context) // Abstraction to get store/read the state
    private val subscriptionHelper = VSMSubscriptionHelper(context, featureManager, appStateManager)

    /**
     * Not set at construction; resolveFlowCategory injects it before reading it, so any earlier
     * read throws UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var mFlowStateManager: FlowStateManager

    /**
     * Shared by cancelWork (cancelled = true) and stopWork (false). With no current task it
     * returns before touching the scan manager or analytics. For a scheduler stop the listener is
     * removed before stopScan, so no later report reaches onScanCancelled, and the state is then
     * cleared here. On a caller cancel the listener stays registered and currentTask is kept.
     */
    private fun stopTask(cancelled: Boolean) {
        val task = currentTask ?: run {
            McLog.d(TAG, "No Schedule Scan is in progress")
            return
        }

        if (!cancelled) {
            deviceScanManager?.unRegister(deviceScanListener)
        }

        deviceScanManager?.stopScan()

        // Example: with storage permission granted the analytics event reports "application,file",
        // otherwise only "application".
        val categoryScanObjectType =
            if (permissionUtils.isStoragePermissionGranted()) "application,file" else "application"
        publishCancelAnalytics(categoryScanObjectType)

        task.taskRecord.executionStoppedOrCancelled(cancelled)

        if (!cancelled) {
            McLog.d(TAG, "Reset and clean up executor so nothing will be notified back")
            clearScanState()
        }
    }

    /**
     * After this isTaskInProgress returns false, so the next startWork call can take a new task.
     */
    private fun clearScanState() {
        deviceScanManager?.unRegister(deviceScanListener)
        deviceScanManager = null
        currentTask = null
    }

    /**
     * Cancels the currently running scan and releases relevant OSS execution state.
     */
    fun cancelWork() {
        McLog.d(TAG, "cancelWork: cancelling the work as requested by caller")
        stopTask(true)
    }

    /**
     * Starts the provided OSS task when no other scan is already running.
     */
    fun startWork(taskToExecute: Task): Boolean {
        // Check for the already running task to avoid re-entrant scan attempts.
        if (isTaskInProgress()) {
            McLog.i(TAG, "Scan already in progress")
            return false
        }

        // The task is recorded before the SDK check so that onAlreadyInProgress finds it in
        // currentTask and reports it back to the scheduler.
        taskToExecute.taskRecord.executionStarted()
        currentTask = taskToExecute
        McLog.d(TAG, "startWork Invoked with $taskToExecute")
        val deviceScanManager = DeviceScanManagerFactory.getDeviceScanManager(context)
        // A scan already running in the SDK, even one this class did not start, makes this task
        // end without scanning.
        if (DeviceScanState.PROGRESS == deviceScanManager.getScanState()) {
            McLog.d(TAG, "startWork scan already in progress")
            onAlreadyInProgress()
            // Another scan is already in progress,
            // so this task does not start a scan
            return false
        }
        this.deviceScanManager = deviceScanManager
        // The listener is registered before startDeviceScan so that it is in place when the scan's
        // reports arrive.
        deviceScanManager.register(deviceScanListener)
        startDeviceScan()
        return true
    }

    /**
     * Stops the current scan as requested by the scheduler.
     */
    fun stopWork() {
        McLog.d(TAG, "stopWork: stopping the work as requested by scheduler")
        stopTask(false)
    }

    /**
     * Schedules the OSS scan job when scheduling is enabled and not already active.
     */
    @Synchronized
    fun schedule(): Boolean {
        // When the subscription does not allow this scan, it returns false and leaves the
        // scheduled flag unchanged.
        if (!subscriptionHelper.isOSSScanEnabled()) {
            McLog.i(TAG, "OSS Scan Disabled");
            return false
        }
        // The method is synchronized, so this check and the later set of the flag cannot
        // interleave with stopScheduler on the same instance.
        if (stateManager.isScheduleScanScheduled()) {
            McLog.i(TAG, "Already scheduling is scheduled so discarding this request")
            return false
        }
        McLog.d(TAG, "Scheduling Scan Scheduler")
        scheduleScanScheduler(getScheduleDelay())
        stateManager.setScheduleScanScheduled(true)

        return true
    }

    /**
     * Cancels the scan scheduler and clears the scheduled flag.
     */
    @Synchronized
    fun stopScheduler() {
        // The cancel event is only published while the flag says a job is scheduled; otherwise
        // nothing is sent.
        if (stateManager.isScheduleScanScheduled()) {
            McLog.d(TAG, "Cancelling Scheduler Scan")
            unScheduleScanScheduler()
            stateManager.setScheduleScanScheduled(false)
        } else {
            McLog.i(TAG, "Already scheduling is cancelled so discarding this request")
        }
    }

    /**
     * Only COMPLETED, CANCELLED and FAILED end a task. FAILED goes through onScanCompleted, so the
     * next run is queued instead of a retry. Intermediate states are ignored.
     */
    private val deviceScanListener = object : DeviceScanListener {
        override fun onDeviceScanReport(deviceScanReport: DeviceScanReport) {
            when (deviceScanReport.scanState) {
                DeviceScanState.COMPLETED -> onScanCompleted()
                DeviceScanState.CANCELLED -> onScanCancelled()
                DeviceScanState.FAILED -> onScanCompleted() // TODO: Look in to scan failed cases to handle errors in better way
                else -> {} // Ignore other states
            }
        }
    }

    /**
     * Also called directly by startDeviceScan when nothing is to be scanned. With no current task,
     * for example after clearScanState, the report is dropped.
     */
    private fun onScanCompleted() {
        val task = currentTask
        McLog.i(TAG, "onCompleted: task:$task")
        if (task == null) {
            // No task is present and no
            // need to notify back anything
            McLog.i(TAG, "onCompleted: Task is not present so discarding")
            return
        }

        task.taskRecord.executionCompleted()
        notifyTaskCompleted(task)
    }

    /**
     * Marks the record as stopped with cancelled = true and then reports back like a completion,
     * so the next run is queued.
     */
    private fun onScanCancelled() {
        val task = currentTask
        McLog.i(TAG, "onCancelled: task:$task")
        if (task == null) {
            // No task is present and no
            // need to notify back anything
            McLog.i(TAG, "onCancelled: Task is not present so discarding")
            return
        }
        task.taskRecord.executionStoppedOrCancelled(true)
        notifyTaskCompleted(task)
    }

    /**
     * Reached from startWork when the SDK is already scanning. The record is marked failed with no
     * exception, and notifyTaskCompleted then picks success or retry from the record's state.
     */
    private fun onAlreadyInProgress() {
        val task = currentTask
        McLog.i(TAG, "onAlreadyInProgress: task:$task")
        if (task == null) {
            // No task is present and no
            // need to notify back anything
            McLog.i(TAG, "onAlreadyInProgress: Task is not present so discarding")
            return
        }

        task.taskRecord.executionFailed(true, null)
        notifyTaskCompleted(task)
    }

    private fun notifyTaskCompleted(currentScheduledTask: Task) {
        // Mark the task record as completed before notifying the scheduler
        currentScheduledTask.taskRecord.executionCompleted()
        McLog.d(TAG, "notifyScheduledTaskCompleted Invoked with $currentScheduledTask")
        // The completion event carries the task's id string, notification key and UUID so the
        // scheduler can match it to the job it ran.
        val builder = EventScheduledTaskCompleted.getTaskCompletionBuilder(
            currentScheduledTask.taskDetail.mIdAsString,
            currentScheduledTask.taskDetail.notificationKey,
            currentScheduledTask.taskDetail.mId
        )

        val taskInputData = currentScheduledTask.inputData
        if (taskInputData != null) {
            // The task's input is assumed to be a string-keyed map; this cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            builder.setInputData(taskInputData.input as Map<String, Any>)
        }
        var isRetryScheduled = false

        // Only ALREADY_IN_PROGRESS is reported as a failure, which makes the scheduler retry with
        // the policy set in scheduleScanScheduler. Every other state counts as success.
        when (currentScheduledTask.taskRecord.state) {

            TaskState.ALREADY_IN_PROGRESS -> {
                // Report failure to the scheduler
                // so that the task is retried
                builder.setFailure(true, currentScheduledTask.taskRecord.exception)
                isRetryScheduled = true
            }

            TaskState.COMPLETED -> {
                builder.setTaskSuccess()
            }

            else -> {
                // Any other state is reported as success
                builder.setTaskSuccess()
            }
        }

        // Published before clearScanState, so the event is built from the task while it is still
        // current.
        builder.applyAndPublish()
        McLog.d(TAG, "Sending Task Completed event to scheduler isRetryScheduled:$isRetryScheduled")
        clearScanState()

        // Queues a new one-time job with the same delay rules. Because of the REPLACE policy on
        // UNIQUE_NAME, it replaces any pending job of that name.
        if (!isRetryScheduled) {
            // No retry is scheduled
            // so enqueue new task
            scheduleScanScheduler(getScheduleDelay())
        }
    }

    //region ******** Schedule/UnSchedule Scan Scheduler - One Time ****************

    private fun unScheduleScanScheduler() {
        McLog.d(TAG, "unScheduleScanScheduler invoked")
        // Cancels by the same UNIQUE_NAME that scheduleScanScheduler sets, so the one pending job
        // is the one removed.
        val schedulerEvent = EventVSMScheduleCancel(TaskBy.UNIQUE_NAME, UNIQUE_NAME)
        schedulerEvent.publish()
    }

    private fun scheduleScanScheduler(scheduleTimeInSeconds: Long) {

        McLog.d(TAG, "scheduleScanScheduler invoked scheduleTimInSec:$scheduleTimeInSeconds")

        val builder: OneTimeScheduleEventBuilder = EventScheduleTask.getOneTimeScheduleBuilder(NOTIFICATION_KEY)

        val foregroundInfo: SchedulerForegroundInfo = buildForegroundInfo()
        // The adjusted delay from VSMTimeUtils is both the job's initial delay and the value
        // recorded in the input data.
        val calculatedScheduleTimInSeconds = VSMTimeUtils.calculateInitialDelay(scheduleTimeInSeconds, TAG)

        // The job runs only while charging, replaces any existing job with the same unique name,
        // and retries linearly every RETRY_IN_MILLIS after a reported failure.
        builder.setInitialDelay(calculatedScheduleTimInSeconds)
            .setForegroundASync(foregroundInfo)
            .setExistingOneTimeTaskPolicy(ExistingOneTimeTaskPolicy.REPLACE)
            .setRequiredCharging(true)
            .setUniqueName(UNIQUE_NAME)
            .setRetryPolicy(getRetryType(), VSMTimeUtils.RETRY_IN_MILLIS)
            .setTags(getScheduleTags())
            .setInputData(getInputData(calculatedScheduleTimInSeconds))
            .applyAndPublish()
    }

    private fun getRetryType(): RetryType {
        return RetryType.LINEAR
    }

    //endregion

    private fun buildForegroundInfo(): SchedulerForegroundInfo {
        // Text for the foreground notification shown while the scheduler runs the job.
        val tittle = context.resources.getString(R.string.vsm_schedule_scan_title)
        val description = context.resources.getString(R.string.vsm_schedule_scan_desc)
        return SchedulerForegroundInfo(501, NotificationChannel.APP_FOREGROUND_CHANNEL, tittle, description, null, null, true)
    }

    private fun getScheduleTags(): List<String> {
        return listOf(NOTIFICATION_KEY, REQUEST_TAG, TAG_ONE_TIME)
    }

    /**
     * Checks only this class's own task and not the SDK scan state; startWork checks the SDK state
     * separately.
     */
    private fun isTaskInProgress(): Boolean {
        return currentTask != null
    }

    private fun publishCancelAnalytics(categoryScanObjectType: String) {
        val categoryIdentifier = resolveFlowCategory()

        // Positional analytics fields: the scan execution time, the scanned object types, and
        // "child" or "na" depending on whether the app is in the child flow.
        val avAnalyticsMap = AVActionAnalytics(
            AVAnalyticsConstants.AV_SCAN_CANCEL_EVENT,
            AVAnalyticsConstants.AV_SCAN_CANCEL_EVENT,
            "antivirus",
            categoryIdentifier,
            "",
            "scheduled_scan",
            "scan_in_progress",
            "",
            "",
            ScanAnalyticsUtils.getScanExecutionTime().toString(),
            categoryScanObjectType,
            if (backgroundInitializer.mAppStateManager.isChildFlow) "child" else "na",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            0
        )
        avAnalyticsMap.publish()
    }

    private fun resolveFlowCategory(): String {
        // The application context must implement VSMUIComponentProvider, or this cast throws
        // ClassCastException. Injection runs on every call.
        val builder: Any = context.applicationContext
        (builder as VSMUIComponentProvider).getVSMUIComponent().inject(this)
        return mFlowStateManager.flowState.category
    }


    private fun getScheduleDelay(): Long {
        // A negative stored time falls back to DEFAULT_INITIAL_DELAY. For example, -1 becomes 0,
        // while 3600 passes through unchanged.
        var delay = stateManager.getScheduleScanTime()
        if (delay < 0) {
            delay = DEFAULT_INITIAL_DELAY
        }
        return delay
    }

    private fun getInputData(calculatedScheduleTimInSeconds: Long): Map<String, String> {
        // A LinkedHashMap keeps the keys in the order they are inserted.
        val input: MutableMap<String, String> = LinkedHashMap()
        input.put("scanType", ScanTypes.ScheduleScan.name)
        // The wall-clock time when the job is scheduled, not when it runs.
        input["scheduledTimeInMillis"] =
            System.currentTimeMillis().toString()
        // Holds the delay value passed in from scheduleScanScheduler as it is, with no unit
        // conversion.
        input["scheduledInitialDelayInMillis"] =
            calculatedScheduleTimInSeconds.toString()
        return input
    }

    private fun startDeviceScan() {
        // Returns without starting a scan when startWork has not stored a manager.
        val scanManager = deviceScanManager ?: return

        // The subscription is checked again when the job runs. If the scan is disabled, the task
        // is reported as completed so the next run is still queued.
        if (!subscriptionHelper.isOSSScanEnabled()) {
            McLog.i(TAG, "Scheduled scan is disabled so returning");
            onScanCompleted();
            return
        }

        val scanMode = VSMScanMode.OSS
        val appScan = subscriptionHelper.isAppScanEnabled(scanMode);
        // A file scan needs both the subscription feature and storage permission. Example: feature
        // on but permission denied gives fileScan = false.
        val fileScan =
            subscriptionHelper.isFileScanEnabled(scanMode) && permissionUtils.isStoragePermissionGranted()

        // If neither apps nor files can be scanned, the task ends as completed without starting
        // the SDK.
        if (!fileScan && !appScan) {
            McLog.i(TAG, "Both file and app scan is disabled so making this call completed");
            onScanCompleted();
            return
        }

        // The DAT scanner option asks for a definitions update (update_dat true,
        // update_dat_if_not_updated false), and the VSM option then selects what the device scan
        // covers.
        val scanOptions = ScanOptions()

        // Dat Update Scan Options
        var scanOption = ScanOption(Scanner.VSM_DAT)
        scanOption.addOption("update_dat", true)
            .addOption("update_dat_if_not_updated", false)
        scanOptions.addScanOption(scanOption)

        // Device Scan Options
        scanOption = ScanOption(Scanner.VSM)
        scanOption.addOption("include_file", fileScan)
            .addOption("include_app", appScan)
            .addOption("include_app_download_only", false)
            .addOption("scan_type", VSMScanOptions.ScanTypes.ScheduleScan.name)
            .addOption("enable_scan_file_from_time", stateManager.isLastFileScanTimeEnabled())
        scanOptions.addScanOption(scanOption)

        // The returned state is only logged; the scan's outcome reaches this class through
        // deviceScanListener.
        val state = scanManager.startScan(ScanStrategy.SCAN_AV, scanOptions)
        McLog.d(TAG, "Scan started state:$state")
    }


    companion object {
        /**
         * UNIQUE_NAME is used both when scheduling and when cancelling. DEFAULT_INITIAL_DELAY
         * replaces a negative stored schedule time.
         */
        const val NOTIFICATION_KEY = "vsm.schedule.scan"  // Identifier for manager to differentiate between tasks
        const val UNIQUE_NAME = "vsmScheduleScan"
        const val REQUEST_TAG = "vsm"
        const val TAG_ONE_TIME = "vsmScheduleOneTime"
        const val DEFAULT_INITIAL_DELAY = 0L
        const val TAG = "OSSManager"
    }

}
