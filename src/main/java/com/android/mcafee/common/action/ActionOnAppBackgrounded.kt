/*
 * Reacts to an app-backgrounded event by calling notifyAppBackgrounded on the
 * AppStateChangeManager that ActionOnAppStateChangeBase passes in.
 */
package com.android.mcafee.common.action

import android.app.Application
import com.android.mcafee.app.AppStateChangeManager
import com.android.mcafee.common.action.base.ActionOnAppStateChangeBase
import com.android.mcafee.eventsbus.Event

/**
 * This is the action executed on sending AppBackgrounded Event.
 */
class ActionOnAppBackgrounded(application: Application, event: Event) :
    ActionOnAppStateChangeBase(application, event) {

    companion object {
        const val ACTION = "BACKGROUNDED"
    }

    /**
     * The base class supplies the manager and decides when this override runs.
     */
    override fun handleAppStateChanged(appStateChangeManager: AppStateChangeManager) {
        appStateChangeManager.notifyAppBackgrounded()
    }
}
