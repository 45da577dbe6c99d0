/*
 * Runs the base async action and then injects reportManager from the analytics component. The cast
 * requires the Application to implement AnalyticsComponentProvider; otherwise run throws
 * ClassCastException.
 */
package com.zenrivio.android.analytics.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.analytics.dagger.AnalyticsComponentProvider
import com.zenrivio.android.analytics.report.ReportManager

import javax.inject.Inject

/**
 * Action that only injects its dependencies; it reports nothing itself.
 */
class CachedEventAction(application: Application, event: Event): AndroidActionASync(application, event) {

    @Inject
    lateinit var reportManager: ReportManager

    override fun run() {
        super.run()

        (application as AnalyticsComponentProvider).getAnalyticsComponent().inject(this)
    }
}
