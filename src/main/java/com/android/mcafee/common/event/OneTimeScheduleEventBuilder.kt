/*
 * Collects scheduling settings for an event in two places: the event data gets the schedule type,
 * task policy, unique name and foreground info directly, while constraints, retry, delay, tags and
 * input go into a JSON request object. Each setter returns the builder for chaining. The JSON
 * reaches the event only when apply() stores it as text under the request key, so apply() must run
 * before publish(); applyAndPublish() does both in that order.
 */
package com.android.mcafee.common.event

import androidx.compose.runtime.internal.StabilityInferred
import com.android.mcafee.eventsbus.Event
import org.json.JSONArray
import org.json.JSONObject

@StabilityInferred(parameters = 0)
/**
 * Helper class to create request payload to schedule one time tasks.
 */
open class OneTimeScheduleEventBuilder(
    protected val event: Event,
    isOneTime: Boolean,
    notificationKey: String
) {

    /**
     * Holds request settings until apply() copies its text into the event; changes made after
     * apply() are lost unless apply() runs again.
     */
    protected val mRequestJSONObject = JSONObject()

    init {
        // isOneTime false writes PERIODIC, which is how the periodic subclass marks its events.
        if (isOneTime) {
            event.data.put("scheduleType", ScheduleType.ONE_TIME.name)
        } else {
            event.data.put("scheduleType", ScheduleType.PERIODIC.name)
        }
        mRequestJSONObject.put("notificationKey", notificationKey)
    }

    fun setRequiredCharging(requiredCharging: Boolean): OneTimeScheduleEventBuilder {
        mRequestJSONObject.put("requiresCharging", requiredCharging)
        return this
    }

    fun setRequiredBatteryNotLow(requiredBatteryNotLow: Boolean): OneTimeScheduleEventBuilder {
        mRequestJSONObject.put("requireBatteryNotLow", requiredBatteryNotLow)
        return this
    }

    fun setRequiredDeviceIdle(requiredDeviceIdle: Boolean): OneTimeScheduleEventBuilder {
        mRequestJSONObject.put("requiresDeviceIdle", requiredDeviceIdle)
        return this
    }

    fun setRequiredStorageNotLow(requiredStorageNotLow: Boolean): OneTimeScheduleEventBuilder {
        mRequestJSONObject.put("requiresStorageNotLow", requiredStorageNotLow)
        return this
    }

    fun setRequiredNetworkType(networkConstraint: NetworkConstraint): OneTimeScheduleEventBuilder {
        mRequestJSONObject.put("requireNetworkType", networkConstraint.name)
        return this
    }

    fun setExistingOneTimeTaskPolicy(
        existingOneTimeTaskPolicy: ExistingOneTimeTaskPolicy
    ): OneTimeScheduleEventBuilder {
        event.data.put("existingTaskPolicy", existingOneTimeTaskPolicy.name)
        return this
    }

    /**
     * A retryDelay of zero or below, including the default -1, leaves out retryDelayInMillis so
     * only the policy name is sent; 5000 adds retryDelayInMillis 5000.
     */
    fun setRetryPolicy(type: RetryType, retryDelay: Long = -1L): OneTimeScheduleEventBuilder {
        mRequestJSONObject.put("retryPolicy", type.name)
        if (retryDelay > 0L) {
            mRequestJSONObject.put("retryDelayInMillis", retryDelay)
        }
        return this
    }

    fun setInitialDelay(initialDelay: Long): OneTimeScheduleEventBuilder {
        // A zero or negative delay adds no key at all.
        if (initialDelay > 0) {
            mRequestJSONObject.put("initialDelayInMillis", initialDelay)
        }
        return this
    }

    fun setUniqueName(uniqueName: String): OneTimeScheduleEventBuilder {
        event.data.put("unique_name", uniqueName)
        return this
    }

    /**
     * Each call replaces any earlier tags array rather than adding to it.
     */
    fun setTags(tags: List<String>): OneTimeScheduleEventBuilder {
        val array = JSONArray()
        for (item in tags) {
            array.put(item)
        }
        mRequestJSONObject.put("tags", array)
        return this
    }

    fun setInputData(inputData: Map<String, String>): OneTimeScheduleEventBuilder {
        val json = JSONObject()
        inputData.forEach { json.put(it.key, it.value) }
        mRequestJSONObject.put("inputData", json)
        return this
    }

    fun setForegroundASync(notificationInfo: SchedulerForegroundInfo): OneTimeScheduleEventBuilder {
        event.data.put(FOREGROUND_NOTIFICATION_INFO, notificationInfo.toJsonString())
        return this
    }

    fun apply() {
        // Writes a text snapshot of the request; calling it again overwrites the earlier request
        // value.
        event.data.put("request", mRequestJSONObject.toString())
    }

    fun applyAndPublish() {
        apply()
        publish()
    }

    /**
     * Publishes without calling apply(), so the JSON settings are missing unless apply() ran
     * earlier.
     */
    fun publish() {
        event.publish()
    }

    companion object {
        const val FOREGROUND_NOTIFICATION_INFO = "foregroundInfo"
    }
}
