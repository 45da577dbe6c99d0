/*
 * Broadcasts a failed OTP verification with status false plus the value, error code and error
 * message, each taken from the event data as a string or else empty.
 */
package com.zenrivio.oauth.action

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class OTPVerificationFailedAction(application: Application, event: Event) : AndroidActionASync(application, event) {
    override fun run() {
        super.run()

        val data = event.data

        // Same action string as the verification success broadcast, so receivers branch on the
        // status extra.
        val intent = Intent(BROADCAST_ACTION_VERIFY_OTP)

        intent.putExtra(OTPSendDoneAction.STATUS, false)
        intent.putExtra("value", data["value"] as? String ?: "")
        intent.putExtra("error_code", data["error_code"] as? String ?: "")
        intent.putExtra("error_msg", data["error_msg"] as? String ?: "")

        intent.setPackage(application.packageName)
        application.sendBroadcast(intent)
    }

    companion object {
        const val BROADCAST_ACTION_VERIFY_OTP = "com.zenrivio.pps.verify.otp"
    }
}
