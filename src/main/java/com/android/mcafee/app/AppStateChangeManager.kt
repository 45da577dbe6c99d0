/*
 * Process-wide registry that passes app background and foreground notifications to every
 * registered listener. It has a single eagerly created instance, reached through getInstance.
 * Notifications walk the list's snapshot property, while register and unregister change the list
 * directly.
 */
package com.android.mcafee.app

import androidx.compose.runtime.internal.StabilityInferred

import com.zenrivio.android.concurrent.SnapshotArrayList

@StabilityInferred(parameters = 0)
class AppStateChangeManager private constructor() {

    companion object {
        private val instance: AppStateChangeManager = AppStateChangeManager()

        fun getInstance(): AppStateChangeManager = instance
    }

    private val listeners = SnapshotArrayList<AppStateChangeListener>()

    fun notifyAppBackgrounded() {
        listeners.snapshot.forEach {
            it.onAppBackgrounded()
        }
    }

    fun notifyAppForegrounded() {
        listeners.snapshot.forEach {
            it.onAppForegrounded()
        }
    }

    fun register(listener: AppStateChangeListener) {
        listeners.add(listener)
    }

    fun unregister(listener: AppStateChangeListener) {
        listeners.remove(listener)
    }

    interface AppStateChangeListener {
        fun onAppBackgrounded()
        fun onAppForegrounded()
    }

}
