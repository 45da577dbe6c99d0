/*
 * Gets the user's VPN consent and then starts SafeBrowsingService, reporting each step to the
 * caller's ResultReceiver as SBConnectionStatus ordinals. startVPN calls VpnService.prepare to
 * learn whether consent is still needed. If it is not, the service starts at once; otherwise this
 * activity is launched in a new task, with the receiver passed as an extra. onCreate checks again
 * and shows the system consent dialog, and onActivityResult then either starts the service or
 * reports a decline before finishing. A failure to launch the activity or the service is reported
 * as FAILED.
 */
package com.zenrivio.sb.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.os.ResultReceiver
import com.zenrivio.android.debug.McLog
import com.zenrivio.sb.core.SBConnectionStatus
import com.zenrivio.sb.core.SafeBrowsingService
import com.zenrivio.sb.util.PERMISSION_NOT_REQUIRED_REQ_CODE
import com.zenrivio.sb.util.RESULT_RECEIVER

class SafeBrowsingSetup() : Activity() {

    companion object {

        private val TAG = "SafeBrowsingSetup"

        private fun launchSetupActivity(context: Context, resultReceiver: ResultReceiver) {
            try {
                val appContext: Context = context.applicationContext
                val intentRequest = Intent(context, SafeBrowsingSetup::class.java)
                intentRequest.putExtra("result_receiver", resultReceiver)
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an activity.
                intentRequest.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                appContext.startActivity(intentRequest)
            } catch (e: java.lang.Exception) {
                McLog.d(TAG, "exception occured while requesting for permmission")
                resultReceiver.send(SBConnectionStatus.FAILED.ordinal, null)
            }
        }

        private fun startSafeBrowsingService(context: Context, resultReceiver: ResultReceiver) {
            try {
                McLog.d(TAG, "Trying to start SafeBrowsingService service")
                val serviceIntent = Intent(context, SafeBrowsingService::class.java)
                serviceIntent.action = "com.zenrivio.sdk.sb.start"
                serviceIntent.putExtra(RESULT_RECEIVER, resultReceiver)
                context.startService(serviceIntent)
            } catch (e: Exception) {
                McLog.d(TAG, "exception while starting a service")
                resultReceiver.send(SBConnectionStatus.FAILED.ordinal, null)
            }
        }

        fun startVPN(context: Context, resultReceiver: ResultReceiver) {
            // A null intent means this app already holds VPN consent.
            val intent = VpnService.prepare(context)
            if (intent == null) {
                startSafeBrowsingService(context, resultReceiver)
            } else {
                McLog.d(TAG, "requesting for permission")
                launchSetupActivity(context, resultReceiver)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs again because the state startVPN saw may no longer hold.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            val resultReceiver: ResultReceiver? = this.intent.getParcelableExtra<ResultReceiver>(RESULT_RECEIVER)
            // Tells the caller that the consent dialog is about to be shown.
            resultReceiver?.send(SBConnectionStatus.PERMISSION_NEEDED.ordinal, null)
            startActivityForResult(intent, 0)
        } else {
            // Routes the already-granted case through the same path as an approved dialog, using a
            // request code that suppresses the PERMISSION_GIVEN report.
            onActivityResult(PERMISSION_NOT_REQUIRED_REQ_CODE, RESULT_OK, Intent())
        }
    }

    override fun finish() {
        super.finish()
        // Turns off the exit animation for this short-lived activity.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val resultReceiver = this.intent.getParcelableExtra<ResultReceiver>(RESULT_RECEIVER)
        McLog.d("SafeBrowsingService", "onActivityResult() resultcode : $resultCode")
        // The service starts only when a receiver exists and consent was given; when there is no
        // receiver, the else branch has nobody to notify.
        if (resultReceiver != null && resultCode == RESULT_OK) {
            // Start the service
            if (requestCode != PERMISSION_NOT_REQUIRED_REQ_CODE) {
                // PERMISSION_GIVEN is sent only when the system dialog was actually shown.
                resultReceiver.send(SBConnectionStatus.PERMISSION_GIVEN.ordinal, null)

            }
            startSafeBrowsingService(this, resultReceiver)
        } else {
            McLog.d("SafeBrowsingService", "onActivityResult() permission declined")
            resultReceiver?.send(SBConnectionStatus.PERMISSION_DECLINED.ordinal, null)
        }
        // The activity finishes in every case, after the result has been handled.
        finish()
    }
}
