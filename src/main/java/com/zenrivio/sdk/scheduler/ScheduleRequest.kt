/*
 * Holds the optional settings shared by schedulable requests: input data, retry policy,
 * constraints, initial delay and tags. Setters are open and may be overridden, while reads go
 * through read-only properties backed by private fields.
 */
package com.zenrivio.sdk.scheduler

abstract class ScheduleRequest (scheduleType: ScheduleType) : Request (scheduleType) {

    var inputData: InputData? = null

    private var mRetryPolicy: RetryPolicy? = null
    val retryPolicy: RetryPolicy?
        get() = mRetryPolicy

    private var mConstraints: Constraints? = null
    val constraints: Constraints?
        get() = mConstraints

    /**
     * Defaults to zero, so a request with no delay set reports 0.
     */
    private var mInitialDelay: Long = 0L
    val initialDelay: Long
        get() = mInitialDelay

    /**
     * Insertion-ordered set, so adding the same tag twice keeps one copy in its first position.
     */
    val tags: MutableSet<String> = linkedSetOf()

    open fun setRetryPolicy(aRetryPolicy: RetryPolicy) {
        mRetryPolicy = aRetryPolicy
    }

    open fun setConstraints(constraints: Constraints) {
        mConstraints = constraints
    }

    open fun setInitialDelay(aInitialDelay: Long) {
        mInitialDelay = aInitialDelay
    }

    fun addTag(tag: String) {
        tags.add(tag)
    }

}
