package com.zenrivio.scheduler.fw.worker.builder

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import com.zenrivio.scheduler.fw.worker.handler.WorkerNotifier
import com.zenrivio.sdk.scheduler.ExistingOneTimeTaskPolicy
import com.zenrivio.sdk.scheduler.OneTimeScheduleRequest
import com.zenrivio.sdk.scheduler.OneTimeSchedulerConfiguration

/**
 * Builder class to create OneTimeWorkRequest from on the provided OneTime Schedule task request
 */
internal class WorkOneTimeRequestBuilder(
    private val oneTimeScheduleRequest: OneTimeScheduleRequest,
    private val mOneTimeConfig: OneTimeSchedulerConfiguration?
) : WorkSingleRequestBuilder<OneTimeWorkRequest.Builder>(oneTimeScheduleRequest)  {

    /**
     * Assigned in onStartPreparing; reading it earlier through getWorkBuilder throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mWorkRequest : OneTimeWorkRequest.Builder

    override fun getWorkBuilder(): OneTimeWorkRequest.Builder {
        return mWorkRequest;
    }

    override fun onStartPreparing() {
        // Every one-time request runs WorkerNotifier; the request is told apart by its
        // notification key.
        mWorkRequest = OneTimeWorkRequest.Builder(WorkerNotifier::class.java)
    }

    override fun setAdditionalProperties() {
        //TODO: any additional properties of work builder can be added in this method.
    }

    override fun getNotificationKey() : String {
        return oneTimeScheduleRequest.getNotificationKey()
    }

    /**
     * get the existing work policy for the work to be scheduled
     */
    fun getExistingWorkPolicy(): ExistingWorkPolicy? {
         // Null when there is no configuration or no policy in it, so callers must handle a null
         // policy.
         return WorkOneTimeRequestBuilder.getExistingWorkPolicy(mOneTimeConfig?.getExistingOneTimePolicy())
    }

    /**
     * returns unique name of the task request as specified in
     * OneTimeSchedulerConfiguration, or null if it is missing or empty
     */
    fun getUniqueName():String? {
        // Shares the companion's rule, so a blank config name and a missing one both give null.
        return WorkOneTimeRequestBuilder.getUniqueName(mOneTimeConfig?.uniqueName)
    }

    companion object {
        /**
         * get the existing work policy for the work to be scheduled
         */
        fun getExistingWorkPolicy(existingOneTimePolicy: ExistingOneTimeTaskPolicy?): ExistingWorkPolicy? {
            // Stays null for a null policy or any value not listed below.
            var existingWorkPolicy: ExistingWorkPolicy? = null
            when (existingOneTimePolicy) {
                ExistingOneTimeTaskPolicy.REPLACE -> {
                    existingWorkPolicy = ExistingWorkPolicy.REPLACE
                }

                ExistingOneTimeTaskPolicy.KEEP -> {
                    existingWorkPolicy = ExistingWorkPolicy.KEEP
                }

                ExistingOneTimeTaskPolicy.APPEND -> {
                    existingWorkPolicy = ExistingWorkPolicy.APPEND
                }

                ExistingOneTimeTaskPolicy.APPEND_OR_REPLACE -> {
                    existingWorkPolicy = ExistingWorkPolicy.APPEND_OR_REPLACE
                }

                else -> {}
            }

            return existingWorkPolicy
        }

        /**
         * returns unique name of the task request, or null if it is missing or empty.
         */
        fun getUniqueName(uniqueName: String?) : String? {
            var uniqueWorkName:String? = null
            // An empty string counts as no unique name, so callers fall back to non-unique
            // scheduling instead of enqueuing under "".
            uniqueName?.let { name ->
                if (name.isNotEmpty()) {
                    uniqueWorkName = name
                }
            }

            return uniqueWorkName
        }
    }
}
