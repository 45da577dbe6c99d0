/*
 * Pairs an optional unique name with the policy, REPLACE or KEEP, for a periodic task that already
 * exists. Periodic requests accept only this configuration.
 */
package com.zenrivio.sdk.scheduler

class PeriodicSchedulerConfiguration : SchedulerConfiguration {

    private val existingPeriodicPolicy : ExistingPeriodicTaskPolicy

    constructor( uniqueName : String?, existingPeriodicPolicy : ExistingPeriodicTaskPolicy ) : super ( uniqueName ) {
        this.existingPeriodicPolicy = existingPeriodicPolicy
    }

    fun getExistingPeriodicPolicy () : ExistingPeriodicTaskPolicy {
        return existingPeriodicPolicy
    }
}
