package com.zenrivio.android.analytics.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.analytics.dagger.AnalyticsComponentProvider
import com.zenrivio.android.analytics.report.ReportManager

import javax.inject.Inject

/**
 * Action to respond for Card events by reporting them through the report manager.
 */
class CardEventAction(application: Application, event: Event): AndroidActionASync(application, event) {

    @Inject
    lateinit var reportManager: ReportManager

    /**
     * Injection has to happen inside run, before reportManager is used; the lateinit property
     * throws if it is read earlier.
     */
    override fun run() {
        super.run()

        (application as AnalyticsComponentProvider).getAnalyticsComponent().inject(this)
        //report card events using report-manager api.
        reportManager.reportCardEvent(event.data)
    }
}
