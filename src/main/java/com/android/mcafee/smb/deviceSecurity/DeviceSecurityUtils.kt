/*
 * Turns a DeviceSecurityModel's biometric and deviceCredential flags into a single label stored in
 * ModuleStateManager.deviceSecurityState. The enabled flag and timestamp are not read.
 */
package com.android.mcafee.smb.deviceSecurity

import com.android.mcafee.smb.cloudservice.model.DeviceSecurityModel
import com.android.mcafee.smb.storage.ModuleStateManager

class DeviceSecurityUtils  {
    companion object

    fun updateDevSecStateManager(
        secTypes: DeviceSecurityModel,
        moduleStateManager: ModuleStateManager
    ) {
        // Each of the four flag combinations writes exactly one label: both true gives "both",
        // only biometric gives "biometric", only credential gives "device_credential", and neither
        // gives "not_set".
        when {
            secTypes.biometric && secTypes.deviceCredential -> {
                moduleStateManager.deviceSecurityState = "both"
                return
            }
            secTypes.biometric && !secTypes.deviceCredential -> {
                moduleStateManager.deviceSecurityState = "biometric"
                return
            }
            !secTypes.biometric && secTypes.deviceCredential -> {
                moduleStateManager.deviceSecurityState = "device_credential"
                return
            }
            else -> {
                moduleStateManager.deviceSecurityState = "not_set"
            }
        }
    }
}
