/*
 * Runs as an asynchronous event action that resets the PluginManager's resources, but only when
 * the event data reports an authenticated user.
 */
package com.zenrivio.plugin.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.plugin.PluginManager

class ActionClearDynamicBrandingResources(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    companion object {
        const val USER_AUTHENTICATED = "user_authenticated"
    }

    override fun run() {
        super.run()

        // A missing key or a non-Boolean value counts as false, so no reset happens.
        val isLoggedIn = event.data[USER_AUTHENTICATED] as? Boolean ?: false

        McLog.d("ActionClearDynamicResources", "Action invoked isLoggedIn:$isLoggedIn")

        if (isLoggedIn) {
            McLog.d("ActionClearDynamicResources", "Resetting resources")
            PluginManager.getInstance(application).reset()
        }
    }
}
