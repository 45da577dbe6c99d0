/*
 * Reports whether the device is protected by a biometric or by a lock-screen credential, using the
 * androidx BiometricManager and KeyguardManager with the application context. canUseBiometry and
 * isDeviceCredentialSet are the two probes. getSecurityState combines them into a timestamped
 * DeviceSecurityModel, and isDeviceSecurityConfigured returns the same OR without building a
 * model. sendSecurityState wraps that model in a map and publishes it as an EventSMBSendState.
 * isBiometryAvailable applies a broader rule than canUseBiometry, and no state is kept between
 * calls.
 */
package com.android.mcafee.smb.deviceSecurity

import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.os.Build

import androidx.biometric.BiometricManager

import com.android.mcafee.smb.cloudservice.model.DeviceSecurityModel
import com.android.mcafee.smb.events.EventSMBSendState
import com.android.mcafee.util.DeviceUtils
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

class DeviceSecurityManagerImpl @Inject constructor(private val application: Application):
    DeviceSecurityManager {
    companion object {
        const val LOG_TAG = "DeviceSecurityManagerImpl"
    }

    /**
     * Returns true only when the check reports BIOMETRIC_SUCCESS, so results such as none enrolled
     * or hardware unavailable leave false. Any exception thrown by the check is logged and also
     * yields false.
     */
    private fun canUseBiometry(context: Context): Boolean {
        var biometry = false

        try {
            // From API 30 (R) the authenticator type is passed explicitly as BIOMETRIC_WEAK; older
            // versions use the no-argument form.
            val canAuthenticate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            } else {
                BiometricManager.from(context).canAuthenticate()
            }

            when (canAuthenticate) {
                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                    biometry = false
                }
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    biometry = true
                }
            }
        } catch (ex: Exception) {
            McLog.d(LOG_TAG, "Ex: " + ex.stackTraceToString())
        }

        return biometry
    }

    /**
     * If the keyguard service lookup gives null, the elvis operator returns false; otherwise
     * isDeviceSecure reports whether a PIN, pattern or password is set.
     */
    private fun isDeviceCredentialSet(context: Context): Boolean {
        return (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)?.isDeviceSecure
            ?: false
    }

    override fun getSecurityState(): DeviceSecurityModel {
        // Starts with every flag false and the current time in milliseconds, so a device with no
        // protection reports all false.
        val deviceSecurityModel = DeviceSecurityModel(false, false, false, System.currentTimeMillis())
        // enabled ends up as the OR of the two probes. For example, a biometric plus a PIN gives
        // biometric, deviceCredential and enabled all true, while a PIN alone gives only
        // deviceCredential and enabled.
        val bio = canUseBiometry(application.applicationContext)
        if (bio) {
            deviceSecurityModel.biometric = true
            deviceSecurityModel.enabled = true
        }
        if (isDeviceCredentialSet(application.applicationContext)) {
            deviceSecurityModel.deviceCredential = true
            deviceSecurityModel.enabled = true
        }
        return deviceSecurityModel
    }

    /**
     * Returns true if biometric authentication can be used or a biometric can still be
     * enrolled. False if biometric hardware is unsupported, unavailable or its status is unknown.
     */
    override fun isBiometryAvailable(): Boolean {
        // Unlike canUseBiometry, there is no try/catch here, so an exception from the check
        // reaches the caller.
        val canAuthenticate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            BiometricManager.from(application.applicationContext).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
        } else {
            BiometricManager.from(application.applicationContext).canAuthenticate()
        }
        var biometry = false
        // BIOMETRIC_ERROR_NONE_ENROLLED counts as available here, while canUseBiometry treats it
        // as false.
        when (canAuthenticate) {
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                biometry = false
            }
            BiometricManager.BIOMETRIC_SUCCESS -> {
                biometry = true
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                biometry = true
            }
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                biometry = false
            }
        }

        return biometry
    }

    /**
     * Returns true the if either biometric or device credential security are configured
     */
    override fun isDeviceSecurityConfigured(): Boolean {
        // The credential is checked first, and the biometric probe runs only when no credential is
        // set.
        var configured = isDeviceCredentialSet(application.applicationContext)
        if (!configured) {
            configured = canUseBiometry(application.applicationContext)
        }

        return configured
    }

    override fun sendSecurityState() {
        // On a device DeviceUtils reports as a Chromebook, nothing is built or published.
        if (DeviceUtils.isChromeBook(application)) {
            return
        }

        val statesMap = HashMap<String, Any>()
        // The model is stored under "device_security", which is also passed as the event's
        // keyName; both retry flags are false.
        statesMap["device_security"] = getSecurityState()

        // The map always holds one entry at this point, so the event is published once on every
        // call that passes the Chromebook check.
        if (statesMap.size > 0) {
            EventSMBSendState(
                statesMap,
                "device_security",
                false, false
            ).publish()
        }
    }
}
