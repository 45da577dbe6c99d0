/*
 * Reports a successful OTP resend with a broadcast limited to this app's package. The intent
 * carries status true plus the event's "response" and "value" strings.
 */
package com.zenrivio.oauth.action

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class OTPReSendDoneAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    override fun run() {
        super.run()
        val data = event.data
        Intent(BROADCAST_ACTION_RESEND_OTP).apply {
            this.putExtra("status", true)
            // Missing or non-String values are sent as empty strings rather than left out.
            this.putExtra("response", data["response"] as? String ?: "")
            this.putExtra("value", data["value"] as? String ?: "")
            this.setPackage(application.packageName)
            application.sendBroadcast(this)
        }
    }

    companion object {
        /**
         * OTPReSendErrorAction uses the same action, so one receiver gets both outcomes and tells
         * them apart by the status extra.
         */
        const val BROADCAST_ACTION_RESEND_OTP = "com.zenrivio.pps.resend.otp"
        const val EMAIL = "email"
    }
}
