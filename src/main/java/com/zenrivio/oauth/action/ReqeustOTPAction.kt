/*
 * Starts an OTP request by reading key, value, scope and flow strings from the event data and
 * handing them to an injected TokenManager's sendOTP.
 */
package com.zenrivio.oauth.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.oauth.TokenManager
import com.zenrivio.oauth.dagger.OauthComponentProvider

import javax.inject.Inject

class ReqeustOTPAction(application: Application, event: Event) : AndroidActionASync(application, event) {

    /**
     * Set by component injection in run, so reading it earlier throws; injection needs the
     * application to implement OauthComponentProvider.
     */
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

        tokenManager.sendOTP(key, value, scope, flow)
    }
}
