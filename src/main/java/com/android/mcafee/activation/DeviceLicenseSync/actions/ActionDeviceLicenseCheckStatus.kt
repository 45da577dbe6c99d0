/*
 * Handles a device license status event in one of two ways. It either publishes
 * LaunchDeviceLicenseCheckEvent or re-sends the status and code as an Android broadcast.
 */
package com.android.mcafee.activation.DeviceLicenseSync.actions

import android.app.Application
import android.content.Intent
import com.android.mcafee.activation.DeviceLicenseSync.DeviceLicenseConstants
import com.android.mcafee.activation.dagger.ActivationComponentProvider
import com.android.mcafee.common.event.LaunchDeviceLicenseCheckEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import java.io.Serializable
import javax.inject.Inject

class ActionDeviceLicenseCheckStatus(application: Application, event: Event) : AndroidActionASync(application, event) {
    @Inject lateinit var mAppStateManager: AppStateManager

    fun isAnonymousFlow(): Boolean {
        return mAppStateManager.northStarSplitTreatment == "on"
    }

    override fun run() {
        super<AndroidActionASync>.run()
        // Injection must come before isAnonymousFlow, which reads the lateinit mAppStateManager.
        application.let {
            (it as ActivationComponentProvider).activationComponent.inject(this)
        }
        // Only a Boolean true selects this branch; a missing or non-Boolean flag falls through to
        // the broadcast.
        if (event.data.get("launch_license_check") as? Boolean == true) {
            // The launch event is published only outside the anonymous flow and only when status
            // is explicitly false. A missing status publishes nothing.
            if(!isAnonymousFlow() && (event.data.get(DeviceLicenseConstants.STATUS) as? Boolean) == false){
                Command.publish(LaunchDeviceLicenseCheckEvent())
            }
        }else{
            val intent = Intent(DeviceLicenseConstants.BROADCAST_ACTION_DEVICE_LICENSE);
            intent.putExtra(DeviceLicenseConstants.STATUS, event.data.get(DeviceLicenseConstants.STATUS) as? Boolean as Serializable? ?: "")
            // A missing or non-Int code is sent as 404.
            intent.putExtra(DeviceLicenseConstants.CODE, event.data.get(DeviceLicenseConstants.CODE) as? Int ?: 404)
            application.sendBroadcast(intent)
        }
    }
}
