/*
 * Event-bus action that starts the SDK once. When run, it fills its injected fields from the
 * application's billing component. It calls initialize only if the injected manager reports that
 * it has not started yet, and it logs the result either way.
 */
package com.zenrivio.ispsdk.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ledger.LedgerManager
import com.android.mcafee.purchase.Purchase
import com.zenrivio.android.debug.McLog
import com.zenrivio.dagger.BillingComponentProvider
import com.zenrivio.ispsdk.ISPSDKManager
import com.zenrivio.ispsdk.model.InitializationCallback
import javax.inject.Inject

class ActionISPSDKInitialize(application : Application, event: Event):AndroidActionASync(application,event){

    @Inject
    lateinit var ispSDKManager : ISPSDKManager

    @Inject
    lateinit var mLedgerManager :LedgerManager

    @Inject
    lateinit var purchase :Purchase


    override fun run() {
        super.run()
        // The cast throws ClassCastException if the Application does not implement
        // BillingComponentProvider. Injection must finish before any injected field is read below.
        val app = application as BillingComponentProvider
        app.getBillingComponent().inject(this)

        // Skips a second initialize on an SDK that has already started; the result only goes to
        // the log, and nothing waits for it.
        if (!ispSDKManager.isInitialize()) {
            ispSDKManager.initialize(object : InitializationCallback {
                override fun onInitialized(result: Boolean, description: String) {
                    McLog.d("ActionISPSDKInitialize", "ISPSdk initialized: $result, Description: $description.")
                }
            })
        }else {
            McLog.d("ActionISPSDKInitialize", "ISPSdk is already initialized.")

        }
    }
    companion object
}
