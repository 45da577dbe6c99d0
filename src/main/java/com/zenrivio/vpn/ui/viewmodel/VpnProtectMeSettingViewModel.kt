/*
 * Holds the VPN auto-connect choice. The options are built from string resources under fixed keys.
 * Setting a key stores it in the state manager, publishes a save event with the key's mapped mode,
 * publishes a change event for SMB subscriptions, and posts the key to observers. The getter reads
 * straight from the state manager, so reads reflect storage rather than the LiveData.
 * screenDetails maps the same stored key to a screen name.
 */
package com.zenrivio.vpn.ui.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.android.mcafee.storage.AppStateManager
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.events.SaveVpnSettingsEvent
import com.zenrivio.vpn.ui.events.VpnSettingsChangeSmbStateEvent

import java.util.ArrayList

import javax.inject.Inject

class VpnProtectMeSettingViewModel  @Inject constructor(
    application: Application, var mStateManager: AppStateManager
) : AndroidViewModel(application) {

    /**
     * Starts empty, not as the stored choice, so observers see a key only after the setter runs.
     */
    private val vpnSettingSelectedOptionData = MutableLiveData("")
    val vpnSettingSelectedOption: LiveData<String>
        get() = vpnSettingSelectedOptionData

    var vpnProtectSettingSelectedOption: String
        get() = mStateManager.vpnProtectSettingSelectedOption
        set(vpnProtectOptionSetting) {


        // Storage is written first, so the getter and screenDetails return the new key even before
        // the posted value reaches observers.
        mStateManager.vpnProtectSettingSelectedOption = vpnProtectOptionSetting
        val currentSetting = toSettingMode(vpnProtectOptionSetting)
        publishSaveSettingsEvent(currentSetting)
        if (mStateManager.isSmbSubscription) {
            VpnSettingsChangeSmbStateEvent(
                "VPN_SETTING_CHANGE",
                vpnProtectOptionSetting
            ).publish()

        }
        // postValue delivers later on the main thread, and several quick sets may collapse into
        // the last one.
        vpnSettingSelectedOptionData.postValue(vpnProtectOptionSetting)
        }

    private fun toSettingMode(vpnProtectOptionSetting: String): String {

        // Any key other than these three maps to an empty mode, which the setter still publishes
        // in a save event.
        return when (vpnProtectOptionSetting) {
            "All_The_Time_VPN" -> "always_on"
            "Weak_Wifi_Security" -> "unsecured_wifi"
            "Turn_On_When_Vpn_Need" -> "manually"
            else -> ""
        }
    }

    private fun publishSaveSettingsEvent(settingType: String) {
        SaveVpnSettingsEvent(settingType).publish()
    }

    /**
     * These keys must match those in toSettingMode and screenDetails. The third option uses the
     * "never" string as its title.
     */
    fun getProtectMeSettingsListData(): List<VpnProtectMeSettingModel> {

        val resources = getApplication<Application>().resources

        val vpnAllTheTimeOption = resources.getString(R.string.vpn_setting_protect_all_the_time_text)
        val vpnWeakSecurityWifiOption = resources.getString(R.string.vpn_auto_connect_wifi_with_weak_security_title)
        val vpnTurnOnWhenNeedOption = resources.getString(R.string.never)

        val vpnAllTheTimeOptionDesc = resources.getString(R.string.vpn_auto_connect_all_the_time_desc)
        val vpnWeakSecurityWifiOptionDesc = resources.getString(R.string.vpn_auto_connect_wifi_with_weak_security_desc)
        val vpnTurnOnWhenNeedOptionDesc = resources.getString(R.string.dont_auto_connect_ill_turn_on_when_i_need_it)

        val listOfSetting = ArrayList<VpnProtectMeSettingModel>()
        listOfSetting.add(VpnProtectMeSettingModel(
            "All_The_Time_VPN",
            vpnAllTheTimeOption,
            vpnAllTheTimeOptionDesc)
        )

        listOfSetting.add(VpnProtectMeSettingModel(
            "Weak_Wifi_Security",
            vpnWeakSecurityWifiOption,
            vpnWeakSecurityWifiOptionDesc)
        )

        listOfSetting.add(VpnProtectMeSettingModel(
            "Turn_On_When_Vpn_Need",
            vpnTurnOnWhenNeedOption,
            vpnTurnOnWhenNeedOptionDesc)
        )

        return listOfSetting
    }

    /**
     * Any other key, including an empty stored value, yields the literal text "null", not a null
     * reference.
     */
    val screenDetails: String
        get() = when (vpnProtectSettingSelectedOption) {
            "All_The_Time_VPN" -> "connection_settings_always"
            "Weak_Wifi_Security" -> "connection_settings_weak_wifi"
            "Turn_On_When_Vpn_Need" -> "connection_settings_manual"
            else -> "null"
        }
}
