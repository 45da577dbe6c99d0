/*
 * Describes one task to run once, given either a notification key or a worker class. It accepts
 * only a OneTimeSchedulerConfiguration.
 */
package com.zenrivio.sdk.scheduler

import androidx.work.ListenableWorker
import kotlin.reflect.KClass

open class OneTimeScheduleRequest : ScheduleRequest {

    private val notificationKey : String
    private var workerClass : KClass<in ListenableWorker>? = null

    constructor ( notificationKey : String ) : super ( ScheduleType.ONE_TIME ) {
        this.notificationKey = notificationKey
    }

    /**
     * Delegates to the key constructor to get the ONE_TIME type. Only this constructor sets
     * workerClass.
     */
    constructor ( aWorkerClass :  KClass<in ListenableWorker> ) : this ( "") {
        workerClass = aWorkerClass
    }

    fun getNotificationKey () : String {
        return notificationKey
    }

    /**
     * True only for requests made with the worker-class constructor, since workerClass has no
     * setter.
     */
    val hasWorkerClass : Boolean
        get() = getWorkerClass() != null

    fun getWorkerClass () : KClass<in ListenableWorker>? {
        return workerClass
    }

    override fun isValidConfiguration ( aSchedulerConfiguration: SchedulerConfiguration ) : Boolean {
        return aSchedulerConfiguration is OneTimeSchedulerConfiguration
    }

    fun getOneTimeSchedulerConfiguration() : OneTimeSchedulerConfiguration? {
        return getSchedulerConfiguration() as OneTimeSchedulerConfiguration?
    }

}
