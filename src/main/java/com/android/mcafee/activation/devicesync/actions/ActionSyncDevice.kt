/*
 * Runs as an event-bus action that starts a device sync: it injects the sync manager, reads an
 * optional license-check flag from the event data and passes it to syncDevice.
 */
package com.android.mcafee.activation.devicesync.actions

import android.app.Application

import androidx.compose.runtime.internal.StabilityInferred

import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.activation.devicesync.DeviceSyncManager
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ActionSyncDevice(application: Application, event: Event) :  AndroidActionASync(application, event) {
    companion object

    @Inject
    lateinit var mDeviceSyncManager: DeviceSyncManager

    override fun run() {
        super.run()

        (application as ActivationComponentProvider).activationComponent.inject(this)

        var shouldLaunchLicenseCheck = false
        // A missing key keeps the flag false, while a non-Boolean value throws ClassCastException.
        event.data["launch_license_check"]?.let {
            shouldLaunchLicenseCheck = it as Boolean
        }

        McLog.d("ActionSyncDevice", "Device Sync action is invoked")
        mDeviceSyncManager.syncDevice(shouldLaunchLicenseCheck, null)
    }
}
