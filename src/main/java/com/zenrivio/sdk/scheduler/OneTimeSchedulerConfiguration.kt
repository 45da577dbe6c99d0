/*
 * Pairs an optional unique name with the policy for a one-time task that already exists. One-time
 * requests accept only this configuration.
 */
package com.zenrivio.sdk.scheduler

open class OneTimeSchedulerConfiguration : SchedulerConfiguration {

    private val existingOneTimePolicy : ExistingOneTimeTaskPolicy

    constructor (uniqueName : String?, existingOneTimePolicy : ExistingOneTimeTaskPolicy ) : super ( uniqueName ) {
        this.existingOneTimePolicy = existingOneTimePolicy
    }

    fun getExistingOneTimePolicy () : ExistingOneTimeTaskPolicy {
        return existingOneTimePolicy
    }
}
