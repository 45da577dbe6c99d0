/*
 * Removes the "account_breached" remote card from local state when this asynchronous event-bus
 * action runs. It first injects its state manager through the application's component.
 */
package com.android.mcafee.ui.dashboard.action

import android.app.Application

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ruleengine.AppLocalStateManager

import javax.inject.Inject

class BreachesCardAction(application: Application, event: Event):
    AndroidActionASync(application, event) {
    /**
     * Injected inside run, after super.run(). Any use before that call fails because the property
     * is lateinit.
     */
    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)

        mAppLocalStateManager.removeRemoteCard("account_breached")
    }
}
