package com.zenrivio.scheduler.fw.builder.request

import com.zenrivio.scheduler.fw.builder.ScheduleRequestReceived
import com.zenrivio.sdk.scheduler.Constraints
import com.zenrivio.sdk.scheduler.NetworkConstraint
import com.zenrivio.sdk.scheduler.RetryPolicy
import com.zenrivio.sdk.scheduler.RetryType
import com.zenrivio.sdk.scheduler.ScheduleType
import org.json.JSONObject

/**
 * Model giving easy access to the parameters of a single schedule request.
 */
open class ScheduleSingleRequestReceived
/**
 * Initialize ScheduleSingleRequestReceived
 *
 * @param mJSONObject request parameters
 * @param mIndex      position of request
 */
internal constructor(mJSONObject: JSONObject, mIndex: Int) : ScheduleRequestReceived(mJSONObject, mIndex) {

    fun getScheduleType(): ScheduleType? {
        val scheduleTypeValue = getString("scheduleType")
        // Null when the key is missing; an unknown name gives whatever getScheduleType returns for
        // it.
        return if (scheduleTypeValue != null) {
            ScheduleType.getScheduleType(scheduleTypeValue)
        } else null
    }

    // A missing delay means the task may start at once, with 0 ms.
    fun getInitialDelay(): Long {
        return getLong("initialDelayInMillis", 0L)
    }

    fun getConstraints(): Constraints {
        val requireBatteryNotLow = getBoolean("requireBatteryNotLow")
        val requiresCharging = getBoolean("requiresCharging")
        val requiresDeviceIdle = getBoolean("requiresDeviceIdle")
        val requireStorageNotLow = getBoolean("requiresStorageNotLow")
        // The JSON key for storage is "requiresStorageNotLow" while battery uses
        // "requireBatteryNotLow"; senders must match these exact spellings.
        val requireNetworkType = getString("requireNetworkType")

        val constraintBuilder = Constraints.builder()
                .setRequireBatteryNotLow(requireBatteryNotLow)
                .setRequiresCharging(requiresCharging)
                .setRequiresDeviceIdle(requiresDeviceIdle)
                .setRequiresStorageNotLow(requireStorageNotLow)

        // A missing or unrecognised network type adds no network constraint, and no error is
        // raised.
        if (null != requireNetworkType) {
            val networkConstraint = NetworkConstraint.getNetworkConstraint(requireNetworkType)
            if (null != networkConstraint) {
                constraintBuilder.setRequireNetworkType(networkConstraint)
            }
        }
        return constraintBuilder.build()
    }

    fun getRetryPolicy(): RetryPolicy? {
        val retryPolicyStr = getString("retryPolicy")
        // A policy is built only if the type name is recognised; otherwise null, even when a delay
        // is given. A missing delay becomes 0 ms.
        if (null != retryPolicyStr) {
            val retryPolicy = RetryType.getRetryPolicy(retryPolicyStr)
            if (null != retryPolicy) {
                val retryDelayInMillis = getLong("retryDelayInMillis", 0L)
                return RetryPolicy(retryPolicy, retryDelayInMillis)
            }
        }
        return null
    }

    internal fun getTags(): Set<String>? {
        // Null means no "tags" key, which is not the same as an empty set.
        val tagsArray = mJSONObject.optJSONArray("tags") ?: return null
        // LinkedHashSet drops duplicate tags but keeps first-seen order, so ["a","b","a"] gives
        // {a, b}.
        val tags = LinkedHashSet<String>()
        for (i in 0 until tagsArray.length()) {
            val value = tagsArray.getString(i)
            tags.add(value)
        }
        return tags
    }
}
