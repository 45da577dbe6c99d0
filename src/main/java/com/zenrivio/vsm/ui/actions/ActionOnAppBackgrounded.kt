/*
 * Runs as an asynchronous action when the app goes to the background and, after the base action's
 * own run, cancels one posted notification by its fixed id.
 */
package com.zenrivio.vsm.ui.actions

import android.app.Application
import androidx.core.app.NotificationManagerCompat
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

class ActionOnAppBackgrounded(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    companion object {
        const val TAG = "vsm.ui.backgrounded"
    }

    private fun cancelManualNotification() {
        val notificationManager = NotificationManagerCompat.from(application)
        McLog.d(TAG, "cancelManualNotification")
        // Cancelling an id that has no posted notification has no effect, so this step can run on
        // every backgrounding.
        notificationManager.cancel(300001)
    }

    override fun run() {
        super.run()
        cancelManualNotification()
    }
}
