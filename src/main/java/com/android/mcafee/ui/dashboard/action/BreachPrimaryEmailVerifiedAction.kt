/*
 * Removes both email-verification dashboard cards, the breaches-found and the no-breaches-found
 * variant, from the app's local state. It runs as an asynchronous event-bus action, injecting its
 * state manager from the application's component before using it.
 */
package com.android.mcafee.ui.dashboard.action

import android.app.Application

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ruleengine.AppLocalStateManager

import javax.inject.Inject

class BreachPrimaryEmailVerifiedAction(application: Application, event: Event):
    AndroidActionASync(application, event) {
    /**
     * Set only by the inject call in run; it is lateinit, so reading it before that call throws.
     */
    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)

        // Both card ids are removed unconditionally, with no check of which one is present.
        mAppLocalStateManager.removeRemoteCard("email_verification_breaches_found")
        mAppLocalStateManager.removeRemoteCard("email_verification_no_breaches_found")
    }
}
