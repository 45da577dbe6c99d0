/*
 * An async action that reads the zip path, recipient and client id from the triggering event's
 * data, then runs the manager's email share on a background worker. If the "email" key is absent,
 * the built-in default address is used; if it is present but not a String, the address becomes
 * empty. "csp_cid" is handled the same way with an empty default.
 */
package com.android.mcafee.debug.monitor.logger.post

import android.app.Application

import com.android.mcafee.debug.monitor.logger.DebugMonitoringManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog

class DebugMonitoringShareViaEmailAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    private fun shareViaEmailInBackground(zipFileName: String, email: String, cspClientId: String) {
        DebugMonitoringManager.getInstance(application).shareViaEmail(application, zipFileName, email, cspClientId)
    }

    override fun run() {
        super.run()
        // This cast throws if "zip_file_path" is absent or is not a String.
        val fileName = event.data["zip_file_path"] as String
        val defaultEmail = "applogs@support.example"
        var email = defaultEmail
        var clientId = ""

        if(event.data.containsKey("email")) {
            email = (event.data["email"] as? String) ?: ""
        }

        if(event.data.containsKey("csp_cid")) {
            clientId = (event.data["csp_cid"] as? String) ?: ""
        }

        McLog.d(TAG,"Action notified to server, zipFileName = $fileName, email = $email, cspClientId = $clientId")
        // Sharing copies a file before launching the chooser, so that work is kept off the calling
        // thread.
        BackgroundWorker.submit {
            shareViaEmailInBackground( fileName, email, clientId)
        }
    }

    companion object {
        private const val TAG = "DebugMonitor.ShareViaEmailAction"
    }
}
