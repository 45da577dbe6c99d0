/*
 * Injects appStateManager and billing from the application's billing component when run, then
 * calls runDebug. runDebug has an empty body, so the action posts nothing to its live data and
 * changes no state.
 */
package com.zenrivio.sdk.billing.action

import android.app.Application
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.dagger.BillingComponentProvider
import com.zenrivio.sdk.billing.Billing
import javax.inject.Inject

class ActionDebugGCOPurchase(application: Application, eventLiveData: EventWithLiveData) : AndroidActionASyncWithLiveData(application, eventLiveData) {

    @Inject
    lateinit var appStateManager: AppStateManager

    @Inject
    lateinit var billing: Billing

    private fun runDebug() {
    }

    /**
     * The cast to BillingComponentProvider throws if the Application does not implement it.
     */
    override fun run() {
        super.run()
        (application as BillingComponentProvider).getBillingComponent().inject(this)
        runDebug()
    }

}
