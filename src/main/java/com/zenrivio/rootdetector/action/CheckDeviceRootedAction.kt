/*
 * Event-bus action that triggers a device integrity fetch through SafetyNetManager; it hands
 * nothing back to the event, and the resulting state is read separately by GetRootedStateAction.
 */
package com.zenrivio.rootdetector.action

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import com.zenrivio.rootdetector.dagger.RootDetectorComponentProvider
import com.zenrivio.rootdetector.fw.SafetyNetManager
import javax.inject.Inject

private const val LOG_TAG : String = "SafetyNet.CheckAction"

class CheckDeviceRootedAction(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var mSafetyNetManager : SafetyNetManager

    override fun run() {
        super.run()
        //TODO - Check whether unique logtag is needed here
        McLog.d(LOG_TAG, "SafetyNet Request action invoked")

        // TODO: Handle null DI component; how?
        (application as RootDetectorComponentProvider).rootDetectorComponent.inject(this);

        // The manager is set only by the inject call above, so using it earlier throws
        // UninitializedPropertyAccessException; that call also requires the application to
        // implement RootDetectorComponentProvider.
        mSafetyNetManager.fetchDeviceIntegrity(null);
    }

    companion object {

    }
}
