/*
 * Takes the "code" value from the event's data and hands it to the injected TokenManager's
 * sycnAuthToken.
 */
package com.zenrivio.oauth.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.oauth.TokenManager
import com.zenrivio.oauth.dagger.OauthComponentProvider

import javax.inject.Inject

class ActionRegistrationSuccess(application: Application, event: Event) :
    AndroidActionASync(application, event) {
    override fun run() {
        super.run()
        // A missing key does not throw: the null value's toString gives the string "null".
        var code: String = event.data.get("code").toString()
        (application as OauthComponentProvider).getOauthComponent().inject(this)
        mAuthTokenRepo.sycnAuthToken(code)
    }

    @Inject
    lateinit var mAuthTokenRepo: TokenManager

}
