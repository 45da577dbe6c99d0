package com.zenrivio.android.analytics.action

import android.app.Application

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.analytics.dagger.AnalyticsComponentProvider
import com.zenrivio.android.analytics.report.ReportManager

import javax.inject.Inject

/**
 * Action to respond for User Attributes by reporting them through the report manager.
 */
class UserAttributeAction(application: Application, event: Event): AndroidActionASync(application, event) {

    @Inject
    lateinit var reportManager: ReportManager

    /**
     * Injection runs first, because reportManager is lateinit and is only available after inject.
     */
    override fun run() {
        super.run()

        (application as AnalyticsComponentProvider).getAnalyticsComponent().inject(this)
        //report user attribute using report-manager api
        reportManager.reportUserAttribute(event.data)
    }
}
