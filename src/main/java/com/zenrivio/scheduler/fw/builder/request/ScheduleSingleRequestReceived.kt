package com.zenrivio.scheduler.fw.builder.request

import com.zenrivio.scheduler.fw.builder.ScheduleRequestReceived
import com.zenrivio.sdk.scheduler.Constraints
import com.zenrivio.sdk.scheduler.InputData
import com.zenrivio.sdk.scheduler.RetryPolicy

import org.json.JSONArray
import org.json.JSONObject

/**
 * This is for extracting the data from handler
 */
open class ScheduleSingleRequestReceived(
    val callingData: JSONObject?,
    mJSONObject: JSONObject,
    mIndex: Int
) : ScheduleRequestReceived(mJSONObject, mIndex) {

    val uniqueTask: Boolean
        get() = getBoolean(Constants.UNIQUE_TASK)

    val initialDelay: Long
        get() = getLong(Constants.INITIAL_DELAY, 0)

    val constraints: Constraints?
        get() {
            // A missing constraints object gives null; a present one with neither flag builds
            // empty constraints.
            val jsonConstraints = mJSONObject.optJSONObject(Constants.CONSTRAINTS) ?: return null

            val builder = Constraints.Builder()
            val batteryNotLow = jsonConstraints.optBoolean(Constants.BATTERY_NOT_LOW, false)
            if (batteryNotLow)
                builder.setRequiresBatteryNotLow(true)

            val charging = jsonConstraints.optBoolean(Constants.CHARGING, false)
            if (charging)
                builder.setRequiresCharging(true)

            return builder.build()
        }
    val retryPolicy: RetryPolicy?
        get() {
            // Missing or unknown codes default to 0 and produce no policy.
            val retryPolicy = mJSONObject.optInt(Constants.RETRY_POLICY, 0)
            return when (retryPolicy) {
                1 -> RetryPolicy.LINEAR
                2 -> RetryPolicy.EXPONENTIAL
                else -> null
            }
        }

    internal val tags: Set<String>?
        get() {
            return mJSONObject.optJSONArray(Constants.TAGS)?.toStringSet()
        }

    /**
     * Reads the same INPUT_DATA key as getInputData, so output and input data are the same map.
     */
    val outputData: InputData?
        get() {
            return getInputData()
        }

    val retryDelayInSeconds: Long
        get() = getLong(Constants.RETRY_DELAY_IN_SECONDS, 0)

    val notificationKeyList: Array<String>?
        get() = mJSONObject.optJSONArray(Constants.NOTIFICATION_KEY_LIST)?.toStringArray()?.toTypedArray()

    /**
     * Throws JSONException when ORIGINAL_ID is absent, unlike the optional getters.
     */
    val singleRequestID: String
        get() = mJSONObject.getString(Constants.ORIGINAL_ID)

    /**
     * Throws JSONException when the unique work name is absent.
     */
    val workName: String
        get() = mJSONObject.getString(Constants.WORK_UNIQUE_NAME)

    /**
     * Duplicate tags collapse into one entry.
     */
    private fun JSONArray.toStringSet(): Set<String> {
        val set = mutableSetOf<String>()
        for (i in 0 until this.length()) {
            set.add(this.getString(i))
        }
        return set
    }

    private fun JSONArray.toStringArray(): List<String> {
        val list = mutableListOf<String>()
        for (i in 0 until this.length()) {
            list.add(this.getString(i))
        }
        return list
    }
}
