/*
 * Asynchronous action that, after the base action's run, only writes a debug log under the
 * RuleEngine tag and leaves local card state unchanged, unlike RemoveUnsafeWifiCardAction.
 */
package com.android.mcafee.ui.dashboard.ruleengine.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.ruleengine.AppLocalStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class RemoveSecureWifiCardAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mAppLocalStateManager: AppLocalStateManager

    override fun run() {
        super.run()

        McLog.d("RuleEngine", "RemoveSecureWifiCardAction called")
    }
}
