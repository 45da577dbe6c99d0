package com.zenrivio.android.analytics.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.analytics.dagger.AnalyticsComponentProvider
import com.zenrivio.android.analytics.report.ReportManager

import javax.inject.Inject

/**
 * Action that used to collect all the Screen created with in the application
 * using event bus.
 */
class ScreenEventAction(application: Application, event: Event): AndroidActionASync(application, event) {

    @Inject
    lateinit var reportManager: ReportManager

    /**
     * The application must implement AnalyticsComponentProvider; otherwise the cast throws before
     * any report is made.
     */
    override fun run() {
        super.run()

        (application as AnalyticsComponentProvider).getAnalyticsComponent().inject(this)
        // The raw event data is passed unchanged, with no EULA or SDK-initialised check in this
        // action.
        reportManager.reportScreenEvent(event.data)
    }
}
