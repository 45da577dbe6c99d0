/*
 * Forwards a kill switch state from the event to the foreground service. It injects the invoke
 * handler, copies the event's kill_switch_state entry into an intent extra under the same key, and
 * starts the service with that intent.
 */
package com.zenrivio.vpn.action

import android.app.Application
import android.content.Intent
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.service.McServiceInvokeHandler
import com.android.mcafee.service.impl.McForegroundService
import com.zenrivio.vpn.dagger.VPNComponentProvider
import javax.inject.Inject

class ApplyKillSwitchState(application: Application, event: Event) :
        AndroidActionASync(application, event) {

    @Inject
    internal lateinit var mMcServiceInvokeHandler: McServiceInvokeHandler

    override fun run() {
        super.run()
        (application as VPNComponentProvider).getVPNComponent().inject(this)
        val intent = Intent("com.zenrivio.pps.vpn.action.kill_switch_state")
        intent.setPackage(application.packageName)
        // The safe cast yields null instead of throwing when the key is absent or holds a
        // non-Boolean value.
        val kickStart = event.data["kill_switch_state"] as? Boolean
        intent.putExtra("kill_switch_state", kickStart)
        // This call relies on the inject above, since the handler is lateinit.
        mMcServiceInvokeHandler.startForegroundService(McForegroundService.SERVICE_NAME, intent)
    }
}
