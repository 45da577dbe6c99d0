/*
 * Supplies the single row of the VPN notification settings list and reads or writes that row's
 * on/off flag in the app state manager. Each call to getVpnNotificationsData first publishes a
 * screen analytics event, then builds the row from string and drawable resources, taking the
 * toggle state from the stored flag. setVpnNotificationSettingPermission changes only the stored
 * flag, so the list must be rebuilt to show the new state.
 */
package com.zenrivio.vpn.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.utils.VpnScreenAnalytics
import javax.inject.Inject

class VpnNotificationsSettingViewModel @Inject constructor(
        application: Application,
        mStateManager: AppStateManager
) : AndroidViewModel(application) {

    companion object {
        /**
         * This is the id of the only row, because the list holds exactly one entry.
         */
        const val NOTIFICATION_ID = 1
    }

    var mStateManager: AppStateManager = mStateManager

    fun getVpnNotificationsData(): ArrayList<VpnNotificationModel> {

        //publishing screen analytics
        VpnScreenAnalytics(
                screenType = "menu",
                category = "setting",
                screenName = "settings_notifications_vpn",
                screenDetails = if (getVpnNotificationSettingPermission()) "vpn_on"
                else "vpn_off"
        ).publish()

        val list = ArrayList<VpnNotificationModel>()

        // The icon is resolved against the application theme, so any theme attributes inside the
        // drawable take effect.
        val vpnIcon = getApplication<Application>().applicationContext.theme.let {
            getApplication<Application>().resources?.getDrawable(R.drawable.ic_vpn_notification_permission_icon, it)
        }

        val vpnTitle = getApplication<Application>().resources.getString(R.string.vpn_notifications_vpn_text)
        val vpnDesc = getApplication<Application>().resources.getString(R.string.vpn_notifications_vpn_desc)
        val vpnSwitchTitle = getApplication<Application>().resources.getString(R.string.vpn_notifications_switch_text)

        list.add(
                VpnNotificationModel(
                        NOTIFICATION_ID,
                        vpnIcon,
                        vpnTitle,
                        vpnDesc,
                        vpnSwitchTitle,
                        getVpnNotificationSettingPermission()
                )
        )

        return list
    }

    fun getVpnNotificationSettingPermission(): Boolean {
        return mStateManager.isVpnNotificationSettingPermissionEnabled
    }

    fun setVpnNotificationSettingPermission(vpnNotificationSettingPermission: Boolean) {
        mStateManager.isVpnNotificationSettingPermissionEnabled = vpnNotificationSettingPermission
    }
}
