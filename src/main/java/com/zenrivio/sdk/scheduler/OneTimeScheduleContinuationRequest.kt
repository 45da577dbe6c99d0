/*
 * Builds an ordered chain of one-time task requests as one ONE_TIME_CONTINUATION request, which
 * accepts only a OneTimeSchedulerConfiguration. The Builder collects requests in call order, and
 * build hands the Builder's own list to the request, so later adds also appear in it.
 */
package com.zenrivio.sdk.scheduler

open class OneTimeScheduleContinuationRequest : Request{

    private val scheduledContinuationRequest : List<OneTimeScheduleRequest>

    override fun isValidConfiguration (aSchedulerConfiguration: SchedulerConfiguration ) : Boolean {
        return aSchedulerConfiguration is OneTimeSchedulerConfiguration
    }

    /**
     * The cast throws if setSchedulerConfiguration stored another configuration type, because that
     * setter skips isValidConfiguration.
     */
    fun getOneTimeSchedulerConfiguration() : OneTimeSchedulerConfiguration? {
        return getSchedulerConfiguration() as OneTimeSchedulerConfiguration?
    }

    constructor ( scheduledContinuationRequest : List<OneTimeScheduleRequest> ) : super (ScheduleType.ONE_TIME_CONTINUATION ) {
        this.scheduledContinuationRequest = scheduledContinuationRequest

    }

    fun getScheduledContinuationRequest() : List<OneTimeScheduleRequest> {
        return scheduledContinuationRequest
    }

    companion object {
        fun builder() = Builder()
    }

    class Builder {

        private val oneTimeScheduleRequests : MutableList<OneTimeScheduleRequest> = java.util.ArrayList()
        private var nextIndex : Int = 0

        fun addOneTimeSchedulerRequest (oneTimeScheduleRequest : OneTimeScheduleRequest ) : Builder {
            // nextIndex always equals the list size, so this appends: adding A then B gives [A,
            // B].
            oneTimeScheduleRequests.add ( nextIndex, oneTimeScheduleRequest)
            nextIndex++
            return this
        }

        fun build () : OneTimeScheduleContinuationRequest {
            return OneTimeScheduleContinuationRequest(oneTimeScheduleRequests)
        }
    }
}
