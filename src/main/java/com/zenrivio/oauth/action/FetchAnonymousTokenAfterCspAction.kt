/*
 * Continues anonymous token retrieval after CSP init. It forwards the event's "data" map to
 * AnonymousTokenService only when the event id is "cspTokenAnonymous".
 */
package com.zenrivio.oauth.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.oauth.cloudservice.anonymoustoken.AnonymousTokenService
import com.zenrivio.oauth.dagger.OauthComponentProvider

import javax.inject.Inject

class FetchAnonymousTokenAfterCspAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        // Other ids are ignored, and injection happens only on a match, so the service field stays
        // unset otherwise.
        if (event.data.get("id").toString() == "cspTokenAnonymous") {
            // A missing "data" key throws here, since null cannot be cast to a non-null Map.
            var data = event.data.get("data") as Map<String, String>
            (application as OauthComponentProvider).getOauthComponent().inject(this)
            mAnonymousTokenService.getAnonymousTokenAfterCSPInit(data)
        }

    }

    @Inject
    lateinit var mAnonymousTokenService: AnonymousTokenService
}
