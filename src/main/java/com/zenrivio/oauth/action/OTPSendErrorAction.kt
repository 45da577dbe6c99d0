/*
 * Reports a failed OTP send on the same broadcast action as the success case, with status false
 * and the event's error code and message, so one receiver can tell both outcomes apart by status.
 */
package com.zenrivio.oauth.action

import android.app.Application
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync

class OTPSendErrorAction(application: Application, event: Event) : AndroidActionASync(application, event) {
    override fun run() {
        super.run()

        val data = event.data

        val intent = Intent(BROADCAST_ACTION_SEND_OTP)

        intent.putExtra(OTPSendDoneAction.STATUS, false)
        intent.putExtra("error_code", data["error_code"] as? String ?: "")
        intent.putExtra("error_msg", data["error_msg"] as? String ?: "")

        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(application.packageName)
        application.sendBroadcast(intent)
    }

    companion object {
        const val BROADCAST_ACTION_SEND_OTP = "com.zenrivio.pps.send.otp"
    }
}
