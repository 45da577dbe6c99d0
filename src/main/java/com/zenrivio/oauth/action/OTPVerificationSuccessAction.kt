/*
 * Broadcasts a successful OTP verification with status true, the response and the value from the
 * event data; it reuses the send-done action's key constants so its extras match the send
 * broadcasts.
 */
package com.zenrivio.oauth.action

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class OTPVerificationSuccessAction(application: Application, event: Event) : AndroidActionASync(application, event) {
    override fun run() {
        super.run()

        val data = event.data

        val intent = Intent(BROADCAST_ACTION_VERIFY_OTP)

        intent.putExtra(OTPSendDoneAction.STATUS, true)
        intent.putExtra(OTPSendDoneAction.RESPONSE, data[OTPSendDoneAction.RESPONSE] as? String ?: "")
        intent.putExtra("value", data["value"] as? String ?: "")

        // Restricting to the app's package keeps the broadcast inside this app.
        intent.setPackage(application.packageName)
        application.sendBroadcast(intent)
    }

    companion object {
        const val BROADCAST_ACTION_VERIFY_OTP = "com.zenrivio.pps.verify.otp"
    }
}
