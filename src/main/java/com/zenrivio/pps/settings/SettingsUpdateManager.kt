package com.zenrivio.pps.settings

import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.pps.settings.dagger.SettingsScope
import com.zenrivio.pps.settings.events.EventAccountBreaches
import com.zenrivio.pps.settings.events.EventGetAssetLimitData
import com.zenrivio.pps.settings.events.FetchSettingsSuccess

import javax.inject.Inject

@SettingsScope
class SettingsUpdateManager @Inject constructor(
    private val mAppStateManager: AppStateManager
) {

    private fun publishAccountBreaches() {
        val liveData = MutableLiveData<Bundle>()
        EventAccountBreaches(liveData).publish()
    }

    private fun publishAssetLimitData() {
        val liveData = MutableLiveData<Bundle>()
        EventGetAssetLimitData(liveData).publish()
    }

    private fun logDebug(data: String) {
        McLog.d(TAG, data)
    }

    /**
     * Save phone number
     */
    private fun applyPreferredSms(value: String) {
        //First save the sms in preferred sms
        mAppStateManager.phoneNumber = value
        //info if preferred sms is added
        mAppStateManager.phoneNumberAdded = !TextUtils.isEmpty(value)
        //Publish fetch settings success event
        FetchSettingsSuccess().publish()
    }

    /**
     * Apply VPN protection option which
     * 1. Weak Wi-Fi Security if option has value as unsecured_wifi
     * 2. Turn On When VPN Need if options has value as manually
     * 3. Turn On All The Time if option has value as always_on
     */
    private fun applyVpnProtectOption(value: String) {
        // Values other than these three leave the stored option unchanged.
        when (value) {
            "unsecured_wifi" -> mAppStateManager.vpnProtectSettingSelectedOption = "Weak_Wifi_Security"
            "manually" -> mAppStateManager.vpnProtectSettingSelectedOption = "Turn_On_When_Vpn_Need"
            "always_on" -> mAppStateManager.vpnProtectSettingSelectedOption = "All_The_Time_VPN"
        }
    }

    /**
     * Applies one remote setting to local app state. Keys not listed below are ignored without
     * error, and the value is parsed per key, so "dws_threat_count" with a non-numeric value
     * throws NumberFormatException from toInt().
     */
    fun updateSetting(key: String, value: String) {
        var settingKey = key
        logDebug("${key} = ${value}")
        //If key starts with '_' the format is _clientId_key
        if (settingKey.startsWith('_')) {
            // For "_abc_sms_enabled" this yields "abc_sms_enabled". The part before the next '_'
            // is then compared with the CSP client id, and the rest, "sms_enabled", is the key
            // used.
            settingKey = settingKey.removePrefix("_")
            //Skip applying setting since it does not belong to current client
            if (settingKey.substringBefore('_') != mAppStateManager.cspClientId) return
            //Now we should remove clientId prefix so continue with the key without prefix
            settingKey = settingKey.substringAfter('_')
        }
        // Logs the key after any client prefix is removed, next to the raw key logged above, so
        // prefixed keys can be traced.
        logDebug("$settingKey = $value")
        when (settingKey) {
            "sms_enabled" -> mAppStateManager.isSMSEnabled =
                value.toBoolean()
            

            "auto_connect" -> applyVpnProtectOption(value)

            "initial_scan_performed" -> mAppStateManager.isInitialScanPerformed =
                value.toBoolean()
            

            "preferred_sms" -> applyPreferredSms(value)

            "dws_threat_count" -> mAppStateManager.dwsThreatCount =
                value.toInt()
            

            "primary_email_verification_done" -> {
                // Both events are published before the verified flag is stored.
                publishAccountBreaches()
                publishAssetLimitData()
                mAppStateManager.isPrimaryEmailOTPVerifiedDone =
                    value.toBoolean()
                
            }

            "is_navigated_to_web_view" -> {
                mAppStateManager.isNavigatedToWebView =
                    value.toBoolean()
                
            }

            "subscription_plan" -> {
                mAppStateManager.subscriptionPlan = value
            }
        }
    }

    companion object {
        private const val TAG = "SettingsUpdateManager"
    }
}
