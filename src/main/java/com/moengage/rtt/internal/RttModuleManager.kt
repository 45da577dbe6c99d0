/*
 * Registers, once per process, an app-background listener that schedules the RTT background sync
 * each time the app goes to the background.
 */
package com.moengage.rtt.internal

import android.content.Context
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.logger.Logger

internal object RttModuleManager {

    private val lock = Any()

    private var initialised = false

    fun initialiseModule() {
        // The unlocked check skips the lock once setup is done; the second check inside the lock
        // stops two racing callers from registering the listener twice.
        if (initialised) return

        synchronized(lock) {
            if (initialised) return
            Logger.print { "$TAG initialiseModule() : Initialising Cards module" }
            LifecycleManager.addBackgroundListener {
                onAppBackground(it)
            }
            initialised = true
        }
    }

    private fun onAppBackground(context: Context) {
        Logger.print {
            "$TAG onAppBackground() : "
        }
        BackgroundSyncManager.scheduleBackgroundSync(context)
    }

    private const val TAG = "RTT_2.3.0_RttModuleManager"
}
