/*
 * Sends the eula_accept event to AppsFlyer with no event values, then records the current time in
 * the ledger. The listener only logs the outcome. The ledger state is written right after the send
 * is requested, whether or not the send later succeeds.
 */
package com.android.mcafee.action.appsflyer

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.storage.AppStateManager
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionAFEulaAccepted(application: Application, event: Event) : AndroidActionASync(application, event) {
    /**
     * Lateinit and filled by the Dagger injection at the start of run, so it must not be read
     * before run.
     */
    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mLedgerManager: LedgerManager

    override fun run() {
        super.run()

        (application as BaseApplicationWithDagger).getAppComponents().inject(this)

        val appsFlyerRequestListener: AppsFlyerRequestListener = object : AppsFlyerRequestListener {
            override fun onSuccess() {
                McLog.d(logTag, "Successfully sent AF event: eula_accept")
            }

            override fun onError(i: Int, s: String) {
                McLog.d(logTag, "Event failed to be sent: eula_accept " +"\nError code: " + i + "\nError description: " + s)
            }
        }
        // A null values map means only the event name is sent, and the listener's callbacks only
        // write debug logs.
        AppsFlyerLib.getInstance().logEvent(application, "eula_accept", null, appsFlyerRequestListener)
        // ActionSetAppsFlyerCustomerID checks this state so it does not publish
        // EulaAcceptAppsFlyerEvent again once the event has been requested here.
        mLedgerManager.addState("eula_accept_appsflyer_event_triggered", System.currentTimeMillis())
    }
    companion object {
        private val logTag = ActionAFEulaAccepted::class.java.simpleName
    }
}
