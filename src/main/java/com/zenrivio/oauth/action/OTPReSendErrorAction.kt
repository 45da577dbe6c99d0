/*
 * Reports a failed OTP resend with a broadcast limited to this app's package. The intent carries
 * status false plus the event's "error_code" and "error_msg", each defaulting to an empty string
 * when missing or not a String.
 */
package com.zenrivio.oauth.action

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class OTPReSendErrorAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val data = event.data
        Intent(BROADCAST_ACTION_RESEND_OTP).apply {
            // False marks the failure case, since OTPReSendDoneAction sends true on the same
            // action.
            this.putExtra("status", false)
            this.putExtra("error_code", data["error_code"] as? String ?: "")
            this.putExtra("error_msg", data["error_msg"] as? String ?: "")
            this.setPackage(application.packageName)
            application.sendBroadcast(this)
        }
    }

    companion object {
        const val BROADCAST_ACTION_RESEND_OTP = "com.zenrivio.pps.resend.otp"
    }
}
