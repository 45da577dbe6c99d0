/*
 * Asks for the OTP to be sent again: run reads key, value, scope, flow and transaction_key strings
 * from the event data, defaulting each to empty, and passes them to an injected TokenManager's
 * reSendOTP.
 */
package com.zenrivio.oauth.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.oauth.TokenManager
import com.zenrivio.oauth.dagger.OauthComponentProvider

import javax.inject.Inject

class ResendOtpAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var tokenManager: TokenManager

    override fun run() {
        super.run()

        (application as OauthComponentProvider).getOauthComponent().inject(this)

        val data = event.data
        val key = data["key"] as? String ?: ""
        val value = data["value"] as? String ?: ""
        val scope = data["scope"] as? String ?: ""
        val flow = data["flow"] as? String ?: ""
        // Only extra input compared with ReqeustOTPAction, which passes the other four fields in
        // the same order.
        val transactionKey = data["transaction_key"] as? String ?: ""

        tokenManager.reSendOTP(key, value, scope, flow, transactionKey)
    }
}
