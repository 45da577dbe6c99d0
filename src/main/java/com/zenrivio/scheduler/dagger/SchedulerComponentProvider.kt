/*
 * Exposes a SchedulerComponent for callers to inject scheduler classes.
 */
package com.zenrivio.scheduler.dagger

interface SchedulerComponentProvider {
    val schedulerComponent: SchedulerComponent
}
