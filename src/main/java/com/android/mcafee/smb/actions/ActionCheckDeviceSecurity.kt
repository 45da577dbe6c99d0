/*
 * Compares the device-security state stored for the module with what the device actually reports,
 * and reports it when the two disagree. After injection it reads whether security is configured
 * and the device's biometric and credential flags. It then tests four mismatch cases in order. The
 * first case that matches rewrites the stored state from the device model and sends the security
 * state.
 */
package com.android.mcafee.smb.actions

import android.app.Application
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.smb.cloudservice.model.DeviceSecurityModel
import com.android.mcafee.smb.dagger.SMBComponentProvider
import com.android.mcafee.smb.deviceSecurity.DeviceSecurityManager
import com.android.mcafee.smb.deviceSecurity.DeviceSecurityUtils
import com.android.mcafee.smb.storage.ModuleStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionCheckDeviceSecurity(application: Application, event: Event) : AndroidActionASync(application, event) {

    companion object {
        private const val TAG = "ActionCheckDeviceSecurity"
    }

    @Inject
    lateinit var deviceSecurityManager: DeviceSecurityManager

    @Inject
    lateinit var moduleStateManager: ModuleStateManager

    override fun run() {
        super.run()
        McLog.d(TAG, "ActionCheckDeviceSecurity invoked")
        (application as SMBComponentProvider).getSMBComponent().inject(this)

        // Both device readings are taken once, before any branch, so all four checks compare
        // against the same snapshot.
        val isDeviceSecurityConfigured: Boolean = deviceSecurityManager.isDeviceSecurityConfigured()
        val deviceSecurityModel: DeviceSecurityModel = deviceSecurityManager.getSecurityState()
        // Case one: security is configured but the stored state is still "not_set" or "unknown".
        if (isDeviceSecurityConfigured
            && (moduleStateManager.deviceSecurityState == "not_set"
                    || moduleStateManager.deviceSecurityState == "unknown")
        ) {
            //device is secured but module state is not set or unknown
            DeviceSecurityUtils().updateDevSecStateManager(
                deviceSecurityModel, moduleStateManager
            )
            deviceSecurityManager.sendSecurityState()

        } else if (!isDeviceSecurityConfigured
            && (moduleStateManager.deviceSecurityState == "both"
                    || moduleStateManager.deviceSecurityState == "device_credential"
                    || moduleStateManager.deviceSecurityState == "biometric"
                    || moduleStateManager.deviceSecurityState == "unknown")
        ) {
            //device-security is OFF but module security is not OFF,
            // then update module security from the device state
            DeviceSecurityUtils().updateDevSecStateManager(
                deviceSecurityModel, moduleStateManager
            )
            deviceSecurityManager.sendSecurityState()

        } else if (isDeviceSecurityConfigured
            && deviceSecurityModel.biometric
            && deviceSecurityModel.deviceCredential
            && moduleStateManager.deviceSecurityState != "both"
        ) {
            //Device has Both set i.e both biometric & deviceCredentials
            // are set but moduleState doesn't reflect the same
            DeviceSecurityUtils().updateDevSecStateManager(
                deviceSecurityModel, moduleStateManager
            )
            deviceSecurityManager.sendSecurityState()

        } else if (isDeviceSecurityConfigured
            && moduleStateManager.deviceSecurityState == "both"
            && (!deviceSecurityModel.biometric
                    || !deviceSecurityModel.deviceCredential)
        ) {
            //Module State is set to Both i.e both biometric & deviceCredentials
            // but the device doesn't reflect the same
            DeviceSecurityUtils().updateDevSecStateManager(
                deviceSecurityModel, moduleStateManager
            )
            deviceSecurityManager.sendSecurityState()

        }
        // Logged on every path, so it shows the stored state whether or not it changed.
        McLog.d(
            TAG, "Updated moduleStateManager's deviceSecurityState:" +
                    moduleStateManager.deviceSecurityState
        )
    }
}
