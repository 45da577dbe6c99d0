/*
 * Contract for checking the device's biometric and lock-screen protection and publishing that
 * state.
 */
package com.android.mcafee.smb.deviceSecurity

import com.android.mcafee.smb.cloudservice.model.DeviceSecurityModel

interface DeviceSecurityManager {
    fun getSecurityState(): DeviceSecurityModel
    fun isBiometryAvailable(): Boolean
    fun isDeviceSecurityConfigured(): Boolean
    fun sendSecurityState()
}
