/*
 * Turns a ScheduleRequest into a WorkManager WorkRequest through a fixed sequence of steps.
 * prepare runs the hooks in order: start, input data, tags, initial delay, backoff, constraints,
 * subclass extras, then build. The shared logic reads the request and converts its values to
 * WorkManager types. Subclasses only supply the builder-specific setters and the notification key.
 */
package com.zenrivio.scheduler.fw.worker.builder

import android.os.Build
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.WorkRequest
import com.zenrivio.sdk.scheduler.NetworkConstraint
import com.zenrivio.sdk.scheduler.RetryType
import com.zenrivio.sdk.scheduler.ScheduleRequest
import java.util.concurrent.TimeUnit

abstract class WorkRequestBuilder constructor(private val scheduleRequest: ScheduleRequest) {

    /**
     * Runs first in prepare, before any other hook touches the request being built.
     */
    protected abstract fun onStartPreparing()

    protected abstract fun setInputDataToRequest(inputData: Data)

    protected abstract fun addTagToRequest(tag: String)

    protected abstract fun setInitialDelayToRequest(initialDelay: Long, timeUnit: TimeUnit)

    protected abstract fun setBackoffCriteriaToRequest(backOffPolicy: BackoffPolicy,
                                                       retryDelay: Long, timeUnit: TimeUnit)

    protected abstract fun setConstraintsToRequest(constraints: Constraints)

    protected abstract fun setAdditionalProperties()

    protected abstract fun buildWorkRequest(): WorkRequest

    /**
     * Stored under "notificationKey" in the input data, which WorkerNotifier reads back when the
     * work starts.
     */
    protected abstract fun getNotificationKey(): String

    private fun addTags() {
        for (tag: String in scheduleRequest.tags) {
            addTagToRequest(tag)
        }
    }

    /**
     * Maps each NetworkConstraint to the matching NetworkType. Any value without its own branch
     * goes to UNMETERED, except TEMPORARILY_UNMETERED on API 30 or higher. For example,
     * TEMPORARILY_UNMETERED on API 29 becomes UNMETERED.
     */
    private fun toNetworkType(networkConstraint: NetworkConstraint): NetworkType {
        return when(networkConstraint) {
            NetworkConstraint.CONNECTED -> NetworkType.CONNECTED
            NetworkConstraint.METERED -> NetworkType.METERED
            NetworkConstraint.NOT_REQUIRED -> NetworkType.NOT_REQUIRED
            NetworkConstraint.UNMETERED -> NetworkType.UNMETERED
            NetworkConstraint.NOT_ROAMING -> NetworkType.NOT_ROAMING
            else -> {
                // TEMPORARILY_UNMETERED is only available from API 30, otherwise fall back to UNMETERED
                if (networkConstraint == NetworkConstraint.TEMPORARILY_UNMETERED
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    NetworkType.TEMPORARILY_UNMETERED
                else
                    NetworkType.UNMETERED
            }
        }
    }

    /**
     * With no retry policy, no backoff is set and WorkManager keeps its default. The delay is
     * always passed in milliseconds.
     */
    private fun applyRetryPolicy() {
        scheduleRequest.retryPolicy?.apply {
            val retryDelay = this.retryDelay.toLong()
            val retryType = when(this.retryType) {
                RetryType.LINEAR -> BackoffPolicy.LINEAR
                RetryType.EXPONENTIAL -> BackoffPolicy.EXPONENTIAL
            }
            setBackoffCriteriaToRequest(
                retryType, retryDelay, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * With no constraints object, nothing is set. The network type is only set when one is given;
     * otherwise the builder's default stays.
     */
    private fun applyConstraints() {
        scheduleRequest.constraints?.apply {
            val constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(getRequireBatteryNotLow())
                .setRequiresCharging(getRequiresCharging())
                .setRequiresDeviceIdle(getRequiresDeviceIdle())
                .setRequiresStorageNotLow(getRequiresStorageNotLow())

            getRequireNetworkType()?.let {
                constraints.setRequiredNetworkType(toNetworkType(it))
            }
            setConstraintsToRequest(constraints.build())
        }
    }

    private fun applyInitialDelay() {
        // A zero or negative delay is skipped, so the work is eligible to run at once.
        if (scheduleRequest.initialDelay > 0) {
            setInitialDelayToRequest(scheduleRequest.initialDelay, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * The request's own data is copied first, so a caller key named "notificationKey" is
     * overwritten by the value put afterwards.
     */
    private fun applyInputData() {
        val dataBuilder = Data.Builder()
        scheduleRequest.inputData?.let {
            dataBuilder.putAll(it.data)
        }
        dataBuilder.putString("notificationKey", getNotificationKey())
        scheduleRequest.getForegroundNotificationInfoAsJsonString()?.let {
            // An empty JSON string is treated like a missing one, so the worker shows no
            // foreground notification.
            if (it.isNotEmpty()) {
                dataBuilder.putString("foregroundInfo", it)
            }
        }
        val data = dataBuilder.build()
        setInputDataToRequest(data)
    }

    open fun prepare(): WorkRequest {
        onStartPreparing()
        applyInputData()
        addTags()
        applyInitialDelay()
        applyRetryPolicy()
        applyConstraints()
        // Runs after all the common settings and before build, so a subclass can add to or
        // override them.
        setAdditionalProperties()
        return buildWorkRequest()
    }
}
