/*
 * Saves the VPN protect option carried by an event and reports the result. The raw option string
 * is stored in app state, and a SaveVpnSettingsEvent is published with the option mapped to a
 * short value. A VpnSettingsChangeSmbStateEvent is then always published with the option, the
 * command ID and whether saving succeeded.
 */
package com.zenrivio.vpn.action

import android.app.Application
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.vpn.dagger.VPNComponentProvider
import com.zenrivio.vpn.event.SaveVpnSettingsEvent
import com.zenrivio.vpn.event.VpnSettingsChangeSmbStateEvent
import javax.inject.Inject

/*
ActionSaveVpnSettings: This action saves the VPN settings
 */
class ActionSaveVpnSettings(application: Application, event: Event) :
    AndroidActionASync(application, event) {

    @Inject
    lateinit var appStateManager: AppStateManager

    companion object {
        const val TAG = "ActionSaveVpnSettings"
    }

    private fun publishSettingChange(settingType: String){
        SaveVpnSettingsEvent(settingType).publish()
    }
    /**
     * Maps stored option names to published values; for example "All_The_Time_VPN" becomes
     * "always_on", and any unknown string becomes "".
     */
    private fun toVpnProtectValue(vpnProtectOptionSetting : String) : String{
        return when (vpnProtectOptionSetting) {
            "Turn_On_When_Vpn_Need" -> "manually"
            "All_The_Time_VPN" -> "always_on"
            "Weak_Wifi_Security" -> "unsecured_wifi"
            else -> ""
        }
    }

    override fun run() {
        super.run()
        var isSettingSaved = false

        (application as VPNComponentProvider).getVPNComponent()
            .inject(this)

        // Any?.toString() turns a missing value into the string "null", which is stored as is and
        // maps to "".
        val vpnProtectOptionSetting = event.data["value"].toString()

        val commandId = event.data["commandId"].toString()

        try {
            appStateManager.vpnProtectSettingSelectedOption = vpnProtectOptionSetting
            publishSettingChange(toVpnProtectValue(vpnProtectOptionSetting))
            // This is set only after both the store and the publish have completed without
            // throwing.
            isSettingSaved = true
        } catch (ex: Exception) {
            McLog.d(TAG, "Ex: ${ex.stackTraceToString()}");
        }

        // Published even after an exception, with isSettingSaved false, so the sender of commandId
        // always gets a reply.
        VpnSettingsChangeSmbStateEvent("VPN_SETTING_CHANGE_COMMAND_SET", vpnProtectOptionSetting,commandId, isSettingSaved).publish()
    }


}
