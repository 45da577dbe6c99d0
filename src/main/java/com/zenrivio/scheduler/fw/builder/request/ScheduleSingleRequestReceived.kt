/*
 * Reads one schedule request's fields from its JSON: schedule type, initial delay, device
 * constraints, retry policy, tags and output data. Each property parses the JSON again on every
 * read and returns a new object, so a caller that needs a value twice should keep it. Unknown
 * network or retry names are dropped and leave the defaults in place.
 */
package com.zenrivio.scheduler.fw.builder.request

import com.zenrivio.scheduler.fw.builder.ScheduleRequestReceived
import com.zenrivio.sdk.scheduler.Constraints
import com.zenrivio.sdk.scheduler.InputData
import com.zenrivio.sdk.scheduler.NetworkConstraint
import com.zenrivio.sdk.scheduler.RetryPolicy
import com.zenrivio.sdk.scheduler.RetryType
import com.zenrivio.sdk.scheduler.ScheduleType

import org.json.JSONObject

/**
 * Model giving easy access to the parameters of a single schedule request.
 */
open class ScheduleSingleRequestReceived(
    val callingData: JSONObject?,
    mJSONObject: JSONObject,
    mIndex: Int
) : ScheduleRequestReceived(mJSONObject, mIndex) {

    /**
     * Initialize ScheduleSingleRequestReceived
     *
     * @param mJSONObject request parameters
     * @param mIndex      position of request
     */
    internal constructor(mJSONObject: JSONObject, mIndex: Int) : this(null, mJSONObject, mIndex)

    val scheduleType: ScheduleType?
        get() {
            val scheduleTypeValue = getString("scheduleType")
            // Because a missing key reads as an empty string, the lookup's result decides the
            // type, not this null check.
            return if (scheduleTypeValue != null) {
                ScheduleType.getScheduleType(scheduleTypeValue)
            } else null
        }

    /**
     * A missing or non-numeric value gives 0, which the preparer treats as no delay.
     */
    val initialDelay: Long
        get() = getLong("initialDelayInMillis", 0L)

    val constraints: Constraints
        get() {
            // Each flag reads false when it is absent, so a request with no constraint keys still
            // gets a Constraints object that requires nothing.
            val requireBatteryNotLow = getBoolean("requireBatteryNotLow")
            val requiresCharging = getBoolean("requiresCharging")
            val requiresDeviceIdle = getBoolean("requiresDeviceIdle")
            val requireStorageNotLow = getBoolean("requiresStorageNotLow")
            val requireNetworkType = getString("requireNetworkType")

            val constraintBuilder = Constraints.builder()
                    .setRequireBatteryNotLow(requireBatteryNotLow)
                    .setRequiresCharging(requiresCharging)
                    .setRequiresDeviceIdle(requiresDeviceIdle)
                    .setRequiresStorageNotLow(requireStorageNotLow)

            if (null != requireNetworkType) {
                val networkConstraint = NetworkConstraint.getNetworkConstraint(requireNetworkType)
                if (null != networkConstraint) {
                    constraintBuilder.setRequireNetworkType(networkConstraint)
                }
            }
            return constraintBuilder.build()
        }

    val retryPolicy: RetryPolicy?
        get() {
            val retryPolicyStr = getString("retryPolicy")
            if (null != retryPolicyStr) {
                // The delay is used only with a recognized policy name. A missing delay gives 0.
                val retryPolicy = RetryType.getRetryPolicy(retryPolicyStr)
                if (null != retryPolicy) {
                    val retryDelayInMillis = getLong("retryDelayInMillis", 0L)
                    return RetryPolicy(retryPolicy, retryDelayInMillis)
                }
            }
            return null
        }

    internal val tags: Set<String>?
        get() {
            // A missing tags array gives null, which the preparer skips. LinkedHashSet keeps
            // first-seen order and drops duplicates; for example, ["a","b","a"] gives {a, b}.
            val tagsArray = mJSONObject.optJSONArray("tags") ?: return null
            val tags = LinkedHashSet<String>()
            for (i in 0 until tagsArray.length()) {
                val value = tagsArray.getString(i)
                tags.add(value)
            }
            return tags
        }

    val outputData: InputData?
        get() {
            return getInputData()
        }
}
