/*
 * Declares an abstract action that extends the event bus's Android action base with an application
 * and an event, and requires each subclass to report an action name.
 */
package com.zenrivio.scan.scanners.vsm.actions.base

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

/**
 * Carries a scan action
 */
public abstract class BaseActionVSMScan
constructor(application: Application, event: Event): AndroidActionASync(application, event) {

    /**
     * Returns the action name
     */
    abstract fun getActionName(): String

    companion object
}
