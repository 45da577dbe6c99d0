/*
 * Cancels an in-progress DAT update when this event-bus action runs. run calls the base run,
 * injects the VSMManager through the application's VSM component, and then calls
 * cancelPendingUpdate. That call reads the lateinit field, so it must come after injection.
 */
package com.zenrivio.vsm.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.sdk.vsm.VSMManager
import com.zenrivio.sdk.vsm.manager.VSMUpdateManager
import com.zenrivio.vsm.dagger.VSMComponentProvider
import javax.inject.Inject

class ActionVSMCancelUpdate(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject
    lateinit var mVsmManager: VSMManager

    private fun cancelPendingUpdate() {
        val vsmUpdateManager = mVsmManager.updateManager
        // When isProgress is false there is nothing to stop, so the request is logged and dropped
        // without calling cancelUpdate.
        if (!vsmUpdateManager.isProgress) {
            McLog.i(TAG, "VSM Update DAT is in idle so discarding this request")
            return
        }

        McLog.d(TAG, "VSM Update DAT request accepted and cancelling the update")
        vsmUpdateManager.cancelUpdate()
    }

    override fun run() {
        super.run()
        (application as VSMComponentProvider).getVSMComponent().inject(this)
        McLog.d(TAG, "Cancel VSM Update DAT Request is received")
        cancelPendingUpdate()
    }

    companion object {

        private const val TAG = "ActionVSMCancelUpdate"
    }
}
