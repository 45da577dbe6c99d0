package com.android.mcafee.common.action.base

import android.app.Application
import com.android.mcafee.app.AppStateChangeManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

/**
 * Abstract base class for handling app state change actions in a background (async) context.
 *
 * This class encapsulates the logic for responding to changes in the application's state.
 *
 * To use this class, implement the [handleAppStateChanged] method with the code
 * that should be executed when the app's state changes.
 *
 * @param application The application instance.
 * @param event The initial event that triggered this action.
 */
abstract class ActionOnAppStateChangeBase(application: Application, event: Event) :
    AndroidActionASync(application, event){


    /**
     * Handles the app state change using the shared [AppStateChangeManager] instance.
     */
    abstract fun handleAppStateChanged(appStateChangeManager : AppStateChangeManager)


    /**
     * The superclass run is called before the subclass hook, so any setup it does is in place when
     * handleAppStateChanged runs.
     */
    override fun run() {
        super.run()
        handleAppStateChanged(AppStateChangeManager.getInstance())

        // Logged only after the handler returns; if the handler throws, this line is never
        // reached.
        McLog.d("AppStateChanged","Application state changed")
    }

}
