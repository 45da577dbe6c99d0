/*
 * Reports a successful OTP send by broadcasting an Intent with status true plus the event's
 * response and value strings; its companion keys are shared by the other OTP result actions.
 */
package com.zenrivio.oauth.action

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class OTPSendDoneAction(application: Application, event: Event) : AndroidActionASync(application, event) {
    override fun run() {
        super.run()

        val data = event.data

        val intent = Intent(BROADCAST_ACTION_SEND_OTP)

        intent.putExtra(STATUS, true)
        // A missing or non-string entry becomes an empty string, never a null extra.
        intent.putExtra(RESPONSE, data[RESPONSE] as? String ?: "")
        intent.putExtra("value", data["value"] as? String ?: "")

        intent.setPackage(application.packageName)
        application.sendBroadcast(intent)
    }

    companion object {
        const val BROADCAST_ACTION_SEND_OTP = "com.zenrivio.pps.send.otp"
        const val STATUS = "status"
        const val RESPONSE = "response"
        const val EMAIL = "email"
    }
}
