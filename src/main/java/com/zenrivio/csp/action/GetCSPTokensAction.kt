/*
 * An asynchronous event-bus action that fetches CSP tokens and republishes them as a
 * CSPTokensFetchedEvent tagged with the request id. It first injects its token manager, then reads
 * "id" and "body" from the triggering event's data. If a body is present it uses the POST token
 * call, otherwise the GET token call. Both listeners log the result and publish the same kind of
 * event, so subscribers cannot tell which path produced it.
 */
package com.zenrivio.csp.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.csp.dagger.CSPComponentProvider
import com.zenrivio.csp.event.CSPTokensFetchedEvent
import com.zenrivio.csp.services.CSPTokenManager

import javax.inject.Inject

class GetCSPTokensAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    companion object

    @Inject
    lateinit var cspManager: CSPTokenManager

    override fun run() {
        super.run()
        (application as CSPComponentProvider).getCSPComponent().inject(this)
        // A missing id becomes the string "null" through the nullable toString, and that string is
        // what the published event then carries.
        val id = event.data["id"].toString()
        (event.data["body"])?.toString()?.let {
            cspManager.getTokensForPostAsync(it, object :
                CSPTokenManager.OnTokensFetchListener {
                override fun onTokensFetched(tokens: HashMap<String, String>) {
                    McLog.d(
                        "GetCSPTokensAction",
                        "GetCSPTokensAction Tokens = Success: Tokens = $tokens and $id"
                    )
                    CSPTokensFetchedEvent(
                        id, tokens
                    ).publish()
                }
            })
        } ?: let {
            cspManager.getTokensForGETAsync(object :
                CSPTokenManager.OnTokensFetchListener {
                override fun onTokensFetched(tokens: HashMap<String, String>) {
                    McLog.d(
                        "GetCSPTokensAction",
                        "GetCSPTokensAction Tokens = Success: Tokens = $tokens and $id"
                    )
                    CSPTokensFetchedEvent(
                        id, tokens
                    ).publish()
                }
            })
        }
    }
}
