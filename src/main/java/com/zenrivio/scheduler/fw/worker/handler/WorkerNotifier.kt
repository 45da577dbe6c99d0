/*
 * Runs a scheduled task as a WorkManager worker and completes the worker's future when the task
 * reports back. startWork reads the keys written by WorkRequestBuilder and records a TaskDetail.
 * It then hands the task to NotifiedExecutionManager with a callback that turns each outcome into
 * a WorkManager result. When foreground JSON is present, a notification is shown either at once or
 * after a delay through ScheduleMessageHandler. A pending delayed post is marked by
 * foregroundJson, and every completion or stop path clears it before finishing.
 */
package com.zenrivio.scheduler.fw.worker.handler

import android.app.NotificationManager
import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.android.mcafee.notification.NotificationChannel
import com.google.common.util.concurrent.ListenableFuture
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog
import com.zenrivio.scheduler.R
import com.zenrivio.scheduler.dagger.SchedulerComponentProvider
import com.zenrivio.scheduler.fw.executors.NotifiedExecutionManager
import com.zenrivio.scheduler.fw.executors.NotifiedTask
import com.zenrivio.scheduler.fw.utils.OnHandleMessageListener
import com.zenrivio.scheduler.fw.utils.ScheduleMessageHandler
import com.zenrivio.scheduler.logger.ScheduleLogger
import com.zenrivio.sdk.scheduler.TaskDetail
import com.zenrivio.sdk.scheduler.TaskInput
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class WorkerNotifier constructor(appContext: Context,
                                 workerParams: WorkerParameters)
    : ListenableWorker(appContext, workerParams), OnHandleMessageListener {

    /**
     * Field injection happens at construction. The application context must implement
     * SchedulerComponentProvider, or the cast throws.
     */
    init {
        (appContext.applicationContext as SchedulerComponentProvider).schedulerComponent.inject(this)
    }

    @Inject
    lateinit var mNotifiedExecutionManager: NotifiedExecutionManager

    @Inject
    lateinit var mScheduleMessageHandler: ScheduleMessageHandler

    /**
     * Set in startWork. Before that it is null, so stopping does not reach the execution manager.
     */
    private var taskDetail: TaskDetail? = null
    /**
     * Non-null only while a delayed foreground notification is still pending.
     */
    private var foregroundJson: JSONObject? = null

    /**
     * Returns without executing when taskDetail is null. The task gets the worker's whole input
     * data wrapped in TaskInput.
     */
    private fun executeNotifiedTask(callback: SchedulerExecutionCallback) {
        val task = taskDetail?.let {
            NotifiedTask(taskDetail = it, callback = callback).apply {
                this.setInput(TaskInput(inputData))
            }
        } ?: return

        task.also {
            McLog.d(TAG, "startWork:execute: waiting for response:${taskDetail}")
            mNotifiedExecutionManager.executeTask(it)
        }
    }

    /**
     * The id, channel, title and message keys are required; getInt and getString throw
     * JSONException if one is missing. The icon defaults to R.drawable.ic_app_icon, and the cancel
     * action is off unless requested.
     */
    private fun buildForegroundInfo(json: JSONObject): ForegroundInfo {
        val notificationId = json.getInt("notificationId")
        val channelId = json.getString("notificationChannelId")
        val title = json.getString("notificationTitle")
        val message = json.getString("notificationMessage")
        val notificationSmallIcon = json.optInt("notificationSmallIcon", R.drawable.ic_app_icon)
        val addCancellableAction = json.optBoolean("notificationAddCancellableAction", false)

        val notificationManager = applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created before the notification is built, so the channel id refers to an
        // existing channel.
        notificationManager.createNotificationChannel(NotificationChannel.getChannel(
            applicationContext, channelId))

        val cancelIntent = if (addCancellableAction)
                // A WorkManager cancel intent for this worker's id, so the action cancels this
                // work.
                WorkManager.getInstance(applicationContext).createCancelPendingIntent(id)
            else null

        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
            .setContentTitle(title)
            .setContentText(message)
            .setTicker(title)
            .setSmallIcon(notificationSmallIcon)
            .setOngoing(true)

        if (cancelIntent != null) {
            notificationBuilder.addAction(android.R.drawable.ic_delete,
                applicationContext.getString(android.R.string.cancel), cancelIntent)
        }
        val notification = notificationBuilder.build()
        return ForegroundInfo(notificationId, notification)
    }

    /**
     * The pending handler is cleared first, so a delayed notification cannot appear after the task
     * has stopped.
     */
    private fun stopTask() {
        cancelScheduleHandler()
        McLog.d(TAG, "onStopped task is received:${taskDetail}")
        taskDetail?.apply {
            mNotifiedExecutionManager.onTaskStopped(taskDetail = this)
        }
    }

    /**
     * msg only changes the log line.
     */
    private fun showForeground(json: JSONObject, msg: String = "") {
        val foregroundInfo = buildForegroundInfo(json)
        foregroundInfo.let {
            McLog.d(TAG, "startWork ${msg} called setForegroundASync:$json")
            setForegroundAsync(it)
        }
    }

    /**
     * foregroundJson is cleared before removal, so a second call finds it null and does nothing.
     * Removal uses the same id string key as the post in startWork.
     */
    internal fun cancelScheduleHandler() {
        val json = foregroundJson
        foregroundJson = null
        if (json != null) {
            McLog.d(TAG, "Cancel handler for ${id}")
            mScheduleMessageHandler.remove(id.toString())
        }
    }

    /**
     * Shows the notification only if the message is for this worker and the post is still pending.
     * For example, if the task succeeds before the delay, cancelScheduleHandler has already nulled
     * foregroundJson, so a late message is ignored.
     */
    override fun onHandleMessage(idString: String) {
        val taskId = id.toString()
        val json = foregroundJson
        McLog.d(TAG, "Message handler notified taskId:${taskId}=id:${idString},json:${json}")
        if (taskId == idString && json != null) {
            showForeground(json, "with delay")
        }
    }

    override fun onStopped() {
        super.onStopped()
        taskDetail?.run {
            ScheduleLogger.stopTask(notificationKey)
        }
        stopTask()
    }

    @Throws(JSONException::class)
    override fun startWork(): ListenableFuture<Result?> {
        val notificationKey = inputData.getString("notificationKey")
            ?: ""

        val workerId = id

        val newTaskDetail = TaskDetail(workerId, workerId.toString(),
            notificationKey)
        taskDetail = newTaskDetail

        val foregroundInfo = inputData.getString("foregroundInfo")
        // An absent or empty value means no foreground notification at all.
        if (!foregroundInfo.isNullOrEmpty()) {
            val json = JSONObject(foregroundInfo)

            // True delays the notification; false or missing shows it immediately.
            val enabled = json.optBoolean("notificationShowOnRequired", false)

            if (enabled) {
                // Show the notification only if the task is still running after the delay
                foregroundJson = json
                McLog.d(TAG, "startWork called setForegroundASync with show later after 540000 MS")
                // Keyed by this worker's id string, so onHandleMessage can match it and
                // cancelScheduleHandler can remove it.
                mScheduleMessageHandler.post(id.toString(),
                    540000L,
                    listener = this)
            } else {
                foregroundJson = null
                showForeground(json)
            }
        }

        ScheduleLogger.schedulerNotified(notificationKey, inputData.keyValueMap)

        McLog.d(TAG, "startWork called for:${taskDetail} :$inputData")
        // The completer is only reachable through the callback below. Each outcome first cancels
        // the pending notification, then logs, then completes the future once.
        return CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Result?> ->
            val callback = object : SchedulerExecutionCallback {
                override fun onSuccess() {
                    McLog.i(TAG, "Task Completed with onSuccess for:${taskDetail} :$inputData")
                    cancelScheduleHandler()
                    ScheduleLogger.taskSuccess(newTaskDetail.notificationKey)
                    completer.set(Result.success())
                }

                override fun onFailure(exception: Exception?) {
                    McLog.i(TAG, "Task Completed with onFailure for:${taskDetail} :$inputData")
                    cancelScheduleHandler()
                    ScheduleLogger.taskFailed(newTaskDetail.notificationKey, exception)
                    // A given exception fails the future exceptionally; otherwise the work ends
                    // with Result.failure.
                    if (exception != null) {
                        completer.setException(exception)
                    } else {
                        completer.set(Result.failure())
                    }
                }

                override fun onCancelled() {
                    cancelScheduleHandler()
                    ScheduleLogger.taskCancelled(newTaskDetail.notificationKey)
                    McLog.i(TAG, "Task Completed with onCancelled for:${taskDetail} :$inputData")
                    completer.setCancelled()
                }

                override fun onRetry() {
                    McLog.i(TAG, "Task Completed with onRetry for:${taskDetail} :$inputData")
                    cancelScheduleHandler()
                    // A retry is logged as a failure with the retry flag set, then reported to
                    // WorkManager as Result.retry.
                    ScheduleLogger.taskFailed(newTaskDetail.notificationKey, isRetryRequired = true)
                    completer.set(Result.retry())
                }
            }

            // When the returned future is cancelled, stopTask runs on BackgroundWorker.executor.
            completer.addCancellationListener(
                { stopTask() }, BackgroundWorker.executor)

            // Execution starts only after the cancellation listener is registered.
            executeNotifiedTask(callback)
            return@getFuture callback
        }
    }

    companion object {
        private const val TAG = "OS_wkr.Notify"
    }
}
