/*
 * Describes a repeating task by notification key, optional worker class, repeat interval and
 * optional flex interval. It is a PERIODIC request and accepts only a
 * PeriodicSchedulerConfiguration.
 */
package com.zenrivio.sdk.scheduler

import androidx.work.ListenableWorker
import kotlin.reflect.KClass

open class PeriodicScheduleRequest : ScheduleRequest {

    private val notificationKey : String
    private val repeatInterval : Long
    /**
     * Stays -1 until setFlexInterval is called. Neither interval is range-checked here.
     */
    private var flexInterval : Long = -1
    private var workerClass : KClass<in ListenableWorker>? = null

    constructor ( notificationKey : String, repeatInterval : Long ) : super( ScheduleType.PERIODIC ) {
        this.notificationKey = notificationKey
        this.repeatInterval = repeatInterval
    }

    /**
     * Delegates to the key-and-interval constructor, then sets the worker class, which nothing
     * else can set.
     */
    constructor (aNotificationKey : String, aWorkerClass : KClass<in ListenableWorker>, repeatInterval: Long) : this ( aNotificationKey, repeatInterval ){
        workerClass = aWorkerClass
    }

    fun setFlexInterval( aFlexInterval : Long ) {
        flexInterval = aFlexInterval
    }

    fun getFlexInterval() : Long {
        return flexInterval
    }

    fun getWorkerClass () : KClass<in ListenableWorker>? {
        return workerClass
    }

    fun getNotificationKey () : String {
        return notificationKey
    }

    fun getRepeatInterval () : Long {
        return repeatInterval
    }

    val hasWorkerClass : Boolean
        get() = getWorkerClass() != null

    override fun isValidConfiguration ( aSchedulerConfiguration: SchedulerConfiguration ) : Boolean {
        return aSchedulerConfiguration is PeriodicSchedulerConfiguration
    }

    /**
     * The cast throws if setSchedulerConfiguration stored a non-periodic configuration, since that
     * setter skips the type check.
     */
    fun getPeriodicSchedulerConfiguration() : PeriodicSchedulerConfiguration? {
        return getSchedulerConfiguration() as PeriodicSchedulerConfiguration?
    }
}
