/*
 * Base for every schedule request. It fixes the ScheduleType at construction and can also hold a
 * scheduler configuration and a foreground notification JSON string.
 */
package com.zenrivio.sdk.scheduler

abstract class Request {
    private var schedulerConfiguration : SchedulerConfiguration? = null
    private val scheduleType : ScheduleType
    /**
     * Stays null until setForegroundInfo is called.
     */
    private var foregroundNotificationInfo : String? = null

    protected abstract fun isValidConfiguration(aSchedulerConfiguration : SchedulerConfiguration) : Boolean


    fun getScheduleType () : ScheduleType {
        return scheduleType
    }


    /**
     * Asks the subclass whether the configuration fits. For example, a OneTimeScheduleRequest
     * given a PeriodicSchedulerConfiguration returns false and keeps its previous configuration.
     */
    fun setConfiguration ( aSchedulerConfiguration: SchedulerConfiguration ) : Boolean {
        var validConfiguration = isValidConfiguration(aSchedulerConfiguration)
        if (validConfiguration)
            schedulerConfiguration = aSchedulerConfiguration
        return validConfiguration
    }

    fun getSchedulerConfiguration () : SchedulerConfiguration? {
        return schedulerConfiguration
    }

    /**
     * Stores any configuration, or null, without calling isValidConfiguration.
     */
    fun setSchedulerConfiguration ( schedulerConfiguration : SchedulerConfiguration? ) {
        this.schedulerConfiguration = schedulerConfiguration
    }

    constructor ( scheduleType : ScheduleType ) {
        this.scheduleType = scheduleType
    }


    open fun setForegroundInfo ( aNotificationInfoAsJsonString : String )  {
        foregroundNotificationInfo = aNotificationInfoAsJsonString
    }

    fun getForegroundNotificationInfoAsJsonString() : String? {
        return foregroundNotificationInfo
    }
}
