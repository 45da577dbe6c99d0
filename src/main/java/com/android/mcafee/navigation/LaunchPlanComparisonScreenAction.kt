/*
 * Opens the plan comparison screen, first finishing anonymous onboarding when the ledger lacks its
 * completion marker. run injects its two managers from the application's component, then checks
 * the ledger: if the marker is present it navigates at once; otherwise it sets the onboarding
 * status, records the marker, publishes the feature-initialization event and posts the navigation
 * to a shared handler 2000 ms later.
 */
package com.android.mcafee.navigation

import android.app.Application
import androidx.navigation.NavOptions
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.common.event.EventInitializeFeatures
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.framework.NavigationUri
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.framework.R
import com.zenrivio.android.concurrent.BackgroundWorker
import javax.inject.Inject

/**
 * Opens the plan comparison screen, completing anonymous onboarding first if needed.
 */
class LaunchPlanComparisonScreenAction constructor(
        application: Application,
        event: Event) : AndroidActionASync(application, event) {
    @Inject
    lateinit var mAppStateManager: AppStateManager
    @Inject
    lateinit var mLedgerManager: LedgerManager

    /**
     * The application must be a BaseApplicationWithDagger, and injection has to happen before
     * either lateinit field is read, or Kotlin throws on the first access.
     */
    override fun run() {
        super.run()

        (application as BaseApplicationWithDagger).getAppComponents().inject(this)

        if (mLedgerManager.isStatePresent("anonymous_onboarding_completed")) {
            launchPlanComparison()
            return
        }

        // First launch: mark anonymous onboarding as done and initialize features
        mAppStateManager.onBoardingStatus = true
        mLedgerManager.addState("anonymous_onboarding_completed")

        EventInitializeFeatures().publish()

        // Open the screen after a short delay
        BackgroundWorker.getSharedHandler().postDelayed({ launchPlanComparison() }, 2000L)
    }

    private fun launchPlanComparison() {
        val uri = NavigationUri.URI_PLAN_COMPARISON_EXT1.uri
        val options = NavOptions.Builder().setPopUpTo(R.id.nav_graph, false).build()
        application.sendBroadcast(NavigationHelper.getIntent(application, uri, options))
    }
}
