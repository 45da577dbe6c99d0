/*
 * Open base class holding an optional unique name, which may be null.
 */
package com.zenrivio.sdk.scheduler

open class SchedulerConfiguration (val uniqueName: String?)
