/*
 * Sets the AppsFlyer customer user ID from the event's csp_client_id, but only when AppsFlyer has
 * no AppUserId stored and the client ID is non-empty. When it sets the ID, it also publishes
 * EulaAcceptAppsFlyerEvent if the ledger shows eula_accepted but not the state that
 * ActionAFEulaAccepted writes after sending.
 */
package com.android.mcafee.action.appsflyer

import android.app.Application
import android.text.TextUtils
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.appsflyer.AppsFlyerLib
import com.appsflyer.AppsFlyerProperties
import com.zenrivio.csp.event.EulaAcceptAppsFlyerEvent
import javax.inject.Inject

class ActionSetAppsFlyerCustomerID(application: Application, event: Event) : AndroidActionASync(application, event) {
    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    /**
     * Read from AppsFlyerProperties on each access, so an ID set by an earlier run makes later
     * runs do nothing.
     */
    private val appUserId: String?
        private get() = AppsFlyerProperties.getInstance().getString("AppUserId")

    private fun setCustomerUserIdIfAbsent(cspClientId: String?) {
        if (TextUtils.isEmpty(appUserId) && !TextUtils.isEmpty(cspClientId)) {
            AppsFlyerLib.getInstance().setCustomerUserId(cspClientId)
            if (mLedgerManager.isStatePresent("eula_accepted")
                    && !mLedgerManager.isStatePresent("eula_accept_appsflyer_event_triggered")) {
                EulaAcceptAppsFlyerEvent().publish()
            }
        }
    }

    override fun run() {
        super.run()

        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        // A missing csp_client_id key gives null, which TextUtils.isEmpty treats as empty, so
        // nothing is set or published.
        setCustomerUserIdIfAbsent(event.data["csp_client_id"]?.toString())
    }
}
