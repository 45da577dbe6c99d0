package com.zenrivio.scheduler.fw.worker.builder

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import com.zenrivio.scheduler.fw.worker.handler.WorkerNotifier
import com.zenrivio.sdk.scheduler.ExistingPeriodicTaskPolicy
import com.zenrivio.sdk.scheduler.PeriodicScheduleRequest
import com.zenrivio.sdk.scheduler.PeriodicSchedulerConfiguration
import java.util.concurrent.TimeUnit

/**
 * Builder class to create PeriodicWorkRequest from on the provided Periodic Schedule task request
 */
internal class WorkPeriodicRequestBuilder(
    private val periodicScheduleRequest: PeriodicScheduleRequest,
    private val mPeriodicConfig: PeriodicSchedulerConfiguration?
) : WorkSingleRequestBuilder<PeriodicWorkRequest.Builder>(periodicScheduleRequest)   {

    /**
     * Set in onStartPreparing; reading it earlier through getWorkBuilder throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mWorkRequest : PeriodicWorkRequest.Builder

    override fun getWorkBuilder(): PeriodicWorkRequest.Builder {
        return mWorkRequest
    }

    override fun onStartPreparing() {
        // A flex interval of zero or less uses the builder without flex, so the work may run at
        // any point in each repeat interval. Both intervals are read as milliseconds, so 900000
        // means 15 minutes.
        mWorkRequest = if (periodicScheduleRequest.getFlexInterval() > 0) {
            PeriodicWorkRequest.Builder(WorkerNotifier::class.java,
                periodicScheduleRequest.getRepeatInterval(), TimeUnit.MILLISECONDS,
                periodicScheduleRequest.getFlexInterval(), TimeUnit.MILLISECONDS)
        } else {
            PeriodicWorkRequest.Builder(WorkerNotifier::class.java,
                periodicScheduleRequest.getRepeatInterval(), TimeUnit.MILLISECONDS)
        }
    }

    override fun setAdditionalProperties() {
        //TODO: any additional properties of work builder can be added in this method.
    }

    override fun getNotificationKey() : String {
        return periodicScheduleRequest.getNotificationKey()
    }

    /**
     * get the existing work policy for the work to be scheduled
     */
    fun getExistingWorkPolicy(): ExistingPeriodicWorkPolicy? {
        // Null when there is no configuration or no policy in it.
        return WorkPeriodicRequestBuilder.getExistingWorkPolicy(mPeriodicConfig?.getExistingPeriodicPolicy())
    }

    /**
     * returns unique name of the task request as specified in
     * PeriodicSchedulerConfiguration, or null if it is missing or empty
     */
    fun getUniqueName():String? {
        // Uses the one-time builder's rule, so an empty periodic unique name also gives null.
        return WorkOneTimeRequestBuilder.getUniqueName(mPeriodicConfig?.uniqueName)
    }

    companion object {
        /**
         * get the existing work policy for the work to be scheduled
         */
        fun getExistingWorkPolicy(existingPeriodicPolicy: ExistingPeriodicTaskPolicy?): ExistingPeriodicWorkPolicy? {
            // Only REPLACE and KEEP are mapped; null and any other value give null.
            var policy : ExistingPeriodicWorkPolicy? = null
            when (existingPeriodicPolicy) {
                ExistingPeriodicTaskPolicy.REPLACE -> {
                    policy = ExistingPeriodicWorkPolicy.REPLACE
                }

                ExistingPeriodicTaskPolicy.KEEP -> {
                    policy = ExistingPeriodicWorkPolicy.KEEP
                }

                else -> {}
            }

            return policy

        }
    }
}
