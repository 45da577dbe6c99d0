package com.zenrivio.scheduler.dagger

import javax.inject.Scope

/**
 * A scoping annotation to permit singletons to be constrained to the appropriate component.
 *
 * A Dagger 2 scope annotation that limits object graphs and single instances to the lifetime of
 * the scheduler component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SchedulerScope
