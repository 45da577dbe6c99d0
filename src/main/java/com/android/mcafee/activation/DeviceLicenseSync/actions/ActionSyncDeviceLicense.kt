/*
 * Event-bus action that injects its dependencies and starts an asynchronous device license sync.
 */
package com.android.mcafee.activation.DeviceLicenseSync.actions

import android.app.Application
import com.android.mcafee.activation.DeviceLicenseSync.DeviceLicenseSyncManager
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionSyncDeviceLicense(application: Application, event: Event) : AndroidActionASync(application, event) {

    @Inject lateinit var deviceLicenseSyncManager: DeviceLicenseSyncManager

    override fun run() {
        super.run()
        // The application must implement ActivationComponentProvider, or this cast throws.
        // Injection fills deviceLicenseSyncManager before it is used below.
        application.let {
            (it as ActivationComponentProvider).activationComponent.inject(this)
        }
        McLog.d("ActionSyncDeviceLicense", "DeviceLicenseSync action is invoked")
        // This returns once the request is enqueued or rejected, and the results arrive later as
        // bus events.
        deviceLicenseSyncManager.syncDeviceLicenseCheck()
    }
    companion object {

    }
}
