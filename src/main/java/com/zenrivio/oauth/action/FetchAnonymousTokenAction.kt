/*
 * Requests an anonymous token by injecting AnonymousTokenService from the application's OAuth
 * component and calling getAnonymousToken. The event's data is not read.
 */
package com.zenrivio.oauth.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.oauth.cloudservice.anonymoustoken.AnonymousTokenService
import com.zenrivio.oauth.dagger.OauthComponentProvider

import javax.inject.Inject

class FetchAnonymousTokenAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        (application as OauthComponentProvider).getOauthComponent().inject(this)
        mAnonymousTokenService.getAnonymousToken()
    }

    @Inject
    lateinit var mAnonymousTokenService: AnonymousTokenService
}
