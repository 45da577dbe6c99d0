/*
 * Holds the string keys that scheduler code uses for task data and configuration, plus getTag,
 * which adds LOG_PREFIX to the front of a tag. The code that writes an entry and the code that
 * reads it must use the same constant, or the keys will not match.
 */
package com.zenrivio.scheduler.utils

internal object ScheduleConstants {

    /**
     * Joins LOG_PREFIX and the argument with no separator, so getTag("Worker") returns
     * "OS_Worker".
     */
    internal fun getTag(tag: String): String {
        return "$LOG_PREFIX$tag"
    }

    /**
     * NOTIFY_REQUEST and SCHEDULE_REQUEST below hold the same string, so both refer to a single
     * entry in any keyed store.
     */
    const val NOTIFY_REQUEST = "request"
    const val NOTIFICATION_KEY = "notificationKey"
    const val SCHEDULE_CONFIG_UNIQUE_NAME = "unique_name"
    const val SCHEDULE_CONFIG_EXISTING_TASK_POLICY = "existingTaskPolicy"
    const val TASK_BY = "taskBy"
    const val TASK_BY_DATA = "taskByData"
    const val SCHEDULE_REQUEST = "request"
    const val TASK_LIST = "taskList"
    const val LOG_PREFIX = "OS_"
    const val TASK_RESPONSE = "task_response"
    const val IS_RETRY_REQUIRED = "retry_required"
    const val IS_SUCCESS = "isSuccess"
    const val INPUT_DATA = "inputData"
    const val EXCEPTION = "exception"
    const val UUID = "uuid"
    const val UUID_AS_STRING = "uuidAsString"
    const val SCHEDULE_TYPE = "scheduleType"
    const val TASK_TO_CANCEL_UNIQUE_WORK = "uniqueWorkToCancel"
    const val TASK_TO_CANCEL_TAG = "tagToCancel"
    /**
     * These three timing keys name values in milliseconds, as their strings state.
     */
    const val INITIAL_DELAY = "initialDelayInMillis"
    const val REPEAT_INTERVAL = "repeatIntervalInMillis"
    const val FLEX_INTERVAL = "flexIntervalInMillis"
    const val RETRY_POLICY = "retryPolicy"
    const val RETRY_DELAY = "retryDelayInMillis"
    const val HAS_PARALLEL_TASK = "hasParallelTasks"
    const val TAGS = "tags"
    /**
     * Keys for the run constraints of a task, one key per condition.
     */
    const val CONSTRAINTS_REQUIRE_NETWORK_TYPE = "requireNetworkType"
    const val CONSTRAINTS_REQUIRE_CHARGING = "requiresCharging"
    const val CONSTRAINTS_REQUIRE_DEVICE_IDLE = "requiresDeviceIdle"
    const val CONSTRAINTS_REQUIRE_BATTERY_NOT_LOW = "requireBatteryNotLow"
    const val CONSTRAINTS_REQUIRE_STORAGE_NOT_LOW = "requiresStorageNotLow"
    /**
     * Keys for the foreground notification settings: id, message, icon, channel, title and two
     * flags.
     */
    const val FOREGROUND_NOTIFICATION_ID = "notificationId"
    const val FOREGROUND_NOTIFICATION_MESSAGE = "notificationMessage"
    const val FOREGROUND_NOTIFICATION_SMALL_ICON = "notificationSmallIcon"
    const val FOREGROUND_NOTIFICATION_CHANNEL_ID = "notificationChannelId"
    const val FOREGROUND_NOTIFICATION_SHOW_ON_REQUIRED = "notificationShowOnRequired"
    const val FOREGROUND_NOTIFICATION_TITLE = "notificationTitle"
    const val FOREGROUND_NOTIFICATION_INCLUDE_CANCELLABLE_ACTION = "notificationAddCancellableAction"
    const val FOREGROUND_NOTIFICATION_INFO =
        "foregroundInfo" // For set foreground info for set display object
}
