/*
 * Shared root of the scheduler actions. It holds the injected schedule manager and prefixes each
 * subclass's getLogTag with "OS_" for logging. It also reads String values from the event's data
 * map.
 */
package com.zenrivio.scheduler.actions.base

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.scheduler.ScheduleManager

import javax.inject.Inject

/**
 * base action class for action call
 */
abstract class ActionScheduleBase(application: Application, event: Event)
    : AndroidActionASync(application, event) {

    /**
     * Lateinit: each subclass must inject before the manager is first used, or the access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mScheduleManager: ScheduleManager

    protected fun getTag() = "OS_" + getLogTag()

    protected open fun getLogTag(): String {
        return "ActionScheduleBase"
    }

    override fun run() {
        super.run()
        McLog.d(getTag(), "Action got invoked")
    }

    protected fun getString(key: String): String? {
        // Yields null when the key is absent or its value is not a String, because as? does not
        // throw.
        return event.data[key] as? String
    }

    companion object
}
