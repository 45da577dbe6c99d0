/*
 * Runs as an asynchronous event-bus action that injects its dependencies from the application's
 * OAuth component, logs the call, and then asks the custom claims manager to generate claims.
 */
package com.zenrivio.oauth.cloudservice.auth0customclaims.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.oauth.cloudservice.auth0customclaims.Auth0CustomClaimsManager
import com.zenrivio.oauth.dagger.OauthComponentProvider
import javax.inject.Inject

class GenerateCustomClaimsAction(application: Application, aEvent: Event) : AndroidActionASync(application, aEvent) {

    companion object

    @Inject
    lateinit var mCustomClaimsManager: Auth0CustomClaimsManager


    override fun run() {
        super.run()
        (application as OauthComponentProvider).getOauthComponent().inject(this)
        "GenerateCustomClaimsAction".run {
            McLog.d(this, "Generate Custom Claims Action is invoked")
        }
        // mCustomClaimsManager is lateinit and only set by the injection above, so this call must
        // stay after it, and the Application must implement OauthComponentProvider or the cast
        // fails.
        mCustomClaimsManager.generateCustomClaims()
    }
}
