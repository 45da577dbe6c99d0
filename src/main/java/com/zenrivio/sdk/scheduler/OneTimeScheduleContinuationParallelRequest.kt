/*
 * Groups several one-time task chains into one ONE_TIME_CONTINUATION_WITH_PARALLEL request, which
 * accepts only a OneTimeSchedulerConfiguration. Its Builder opens one chain builder at a time with
 * newBuilder and stores the built chain with applyCurrentBuilder. build then wraps all stored
 * chains in the order they were applied.
 */
package com.zenrivio.sdk.scheduler

open class OneTimeScheduleContinuationParallelRequest : Request {

    private val scheduledContinuationRequests : List<List<OneTimeScheduleRequest>>

    override fun isValidConfiguration ( aSchedulerConfiguration: SchedulerConfiguration ) : Boolean {
        return aSchedulerConfiguration is OneTimeSchedulerConfiguration
    }

    constructor ( scheduledContinuationRequests : List<List<OneTimeScheduleRequest>> ) : super ( ScheduleType.ONE_TIME_CONTINUATION_WITH_PARALLEL ) {
        this.scheduledContinuationRequests = scheduledContinuationRequests
    }

    fun getOneTimeSchedulerConfiguration() : OneTimeSchedulerConfiguration? {
        return getSchedulerConfiguration() as OneTimeSchedulerConfiguration?
    }

    fun getScheduledContinuationRequests() : List<List<OneTimeScheduleRequest>> {
        return scheduledContinuationRequests
    }

    companion object {
        fun builder() = Builder()
    }

    class Builder {
        private var currentBuilder : OneTimeScheduleContinuationRequest.Builder? = null
        private val continuationRequests : MutableList<List<OneTimeScheduleRequest>> = java.util.ArrayList()
        private var nextIndex : Int = 0

        /**
         * nextIndex tracks the list size, so chains are appended in apply order. An empty chain is
         * dropped, but the builder is still cleared.
         */
        fun applyCurrentBuilder () : Builder {
            currentBuilder?.let { builder ->
                val index : Int = nextIndex
                val request = builder.build()
                if(request.getScheduledContinuationRequest().isNotEmpty()) {
                    continuationRequests.add(index, request.getScheduledContinuationRequest())
                    nextIndex++
                }
                currentBuilder = null
            }
            return this
        }

        /**
         * Does not apply a pending chain builder, so call applyCurrentBuilder first or that chain
         * is left out.
         */
        fun build () : OneTimeScheduleContinuationParallelRequest {
            return OneTimeScheduleContinuationParallelRequest(continuationRequests)
        }

        /**
         * Returns the pending chain builder if one is open, so repeated calls before
         * applyCurrentBuilder add to the same chain.
         */
        fun newBuilder() : OneTimeScheduleContinuationRequest.Builder {
            currentBuilder?.let { builder ->
                return builder
            }
            val builder = OneTimeScheduleContinuationRequest.Builder()
            currentBuilder = builder
            return builder
        }

    }
}
