package com.android.mcafee.common.action.base

import android.app.Application
import com.android.mcafee.common.event.TaskDetail
import com.android.mcafee.common.utils.ActionRequestBuilder
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import org.json.JSONObject

/**
 * Abstract base class for handling scheduled tasks.
 *
 * It handles the parsing of common notification data, such as the `notificationKey`,
 * and uses a builder to create a structured [ScheduledTask] object.
 *
 * To use this class, extend it and implement the following:
 * 1. [onExecuteScheduledTask]: Your core logic to execute when the task is triggered.
 * 2. [getTag]: The log tag used for logging from child classes.
 * 3. [isNotificationKeyMatched]: A filter to decide if the task should run based on the
 *    notification key from the incoming event.
 *
 * The base class's `run` method will orchestrate the process of validating the event,
 * building the task data, and calling [onExecuteScheduledTask].
 *
 * @param application The application instance.
 * @param event The event that triggered this action.
 */
abstract class ActionOnScheduledTaskTriggeredBase(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    companion object {
        /**
         * Key in event data whose value must be the JSON request string.
         */
        const val NOTIFY_REQUEST = "request"
    }

    /**
     * Provides the log tag for this class, used for all logging within the `run()` method.
     * Subclasses must implement this to provide a meaningful tag for debugging.
     */
    abstract fun getTag(): String

    /**
     * Determines if a scheduled task should be executed based on its key.
     *
     * @param notificationKey The key from the incoming scheduled task event.
     * @return `true` if this handler is responsible for the given `notificationKey`, `false` otherwise.
     */
    abstract fun isNotificationKeyMatched(notificationKey: String): Boolean

    /**
     * Contains the core logic to be executed when a task is successfully triggered.
     * This method is called after passing all validation checks and building the ScheduledTask.
     *
     * @param aTask A data object containing the [TaskDetail] and associated input data for the task.
     */
    abstract fun onExecuteScheduledTask(aTask: ScheduledTask)

    /**
     * Helper data class to detail the task that needs to be executed.
     *
     * @param taskDetail The TaskDetail containing common task properties.
     * @param inputData An optional map of input data for the task.
     */
    data class ScheduledTask(
        val taskDetail: TaskDetail, val inputData: Map<String, Any>?
    )

    /**
     * The entry point for the action. It orchestrates the event handling process:
     * 1. Parses the event JSON to extract common data like `notificationKey`.
     * 2. Filters out irrelevant tasks using `isNotificationKeyMatched`.
     * 3. Uses [ActionRequestBuilder] to create a structured [ScheduledTask] object.
     * 4. Calls the `onExecuteScheduledTask` for the child class to handle.
     */
    override fun run() {
        // Base setup runs first so that getTag and event data are ready for the steps below.
        super.run()

        McLog.d(getTag(), "Action is invoked")

        // Get the event data and extract the required fields from it.
        val notifyRequest = this.event.data[NOTIFY_REQUEST] as String
        // A missing "request" entry or a non-string value fails the cast above, and malformed JSON
        // throws here; neither case is caught in this method.
        val notificationJSONObject = JSONObject(notifyRequest)
        // getString throws when "notificationKey" is absent, so every request payload must carry
        // it.
        val notificationKey = notificationJSONObject.getString("notificationKey")

        // Verify that if this task is requested to handle or not.
        if (!this.isNotificationKeyMatched(notificationKey)) {
            // Keys this handler does not own end the action quietly, before any task is built or
            // logged.
            return
        }

        // Build the info that required to handle.
        val notificationSyncTask = ActionRequestBuilder(notificationJSONObject, event).getScheduledTask()

        McLog.d(getTag(), "[${notificationKey}]Action with task:$notificationSyncTask")

        // Handle the requested task from here.
        McLog.d(
            getTag(),
            "[${notificationKey}]Handling the requested task $notificationSyncTask"
        )
        // Called only for matched keys, after the builder has produced the task from the same
        // parsed JSON and event.
        onExecuteScheduledTask(notificationSyncTask)
    }
}
