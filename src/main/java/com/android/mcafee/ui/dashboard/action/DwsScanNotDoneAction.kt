/*
 * Removes the "onboard_dws_skipped" remote card when this asynchronous event-bus action runs. It
 * first injects its state manager through the application's component.
 */
package com.android.mcafee.ui.dashboard.action

import android.app.Application

import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ruleengine.AppLocalStateManager

import javax.inject.Inject

class DwsScanNotDoneAction (application: Application, event: Event) :
    AndroidActionASync(application, event) {
    /**
     * Set by the inject call in run; lateinit, so reading it any earlier throws.
     */
    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        mAppLocalStateManager.removeRemoteCard("onboard_dws_skipped")
    }
}
