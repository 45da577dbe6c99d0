/*
 * Injects LogoutManagerImpl and passes it a copy of the event's data as the logout request body.
 */
package com.zenrivio.oauth.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.oauth.cloudservice.logoutservice.LogoutManagerImpl
import com.zenrivio.oauth.dagger.OauthComponentProvider

import javax.inject.Inject

class LogoutServiceAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        (application as OauthComponentProvider).getOauthComponent().inject(this)
        // The copy gives a separate mutable Map<String, Any> that keeps the event map's iteration
        // order.
        val requestBody: MutableMap<String, Any> = LinkedHashMap()
        requestBody.putAll(event.data)
        logoutManagerImpl.logoutAPI(requestBody)
    }

    @Inject
    lateinit var logoutManagerImpl: LogoutManagerImpl
}
