/*
 * Supplies the VPN settings screen with its rows, the kill switch state and the list of installed
 * apps. fetchAppList registers a receiver and then publishes a FetchInstalledApplicationsEvent.
 * The list comes back as a string extra and is exposed through getAppsListLiveData until
 * unregisterAppListroadcast clears it and detaches the receiver. The app-level protection row
 * appears only when a JSON product setting, read once at construction, enables it. Kill switch
 * changes are written to AppStateManager and published as a user attribute.
 */
package com.zenrivio.vpn.ui.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.events.FetchInstalledApplicationsEvent
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class VpnSettingsViewModel @Inject constructor(application: Application, var mStateManager: AppStateManager,
                                               var productSettings: ProductSettings) : AndroidViewModel(application) {

    /**
     * Broadcast to get the list of apps
     */
    var mAppListItemsBroadcastReceiver: BroadcastReceiver = AppListItemsBroadcastReceiver()


    /**
     * Holds the raw "app_list" string: null when the extra is absent and "" after unregistering.
     */
    private val appsListLiveData = MutableLiveData<String>()

    /*
    * Vpn Not Available Apps List
    * */
    var mVpnNotAvaliableList: String =
        productSettings.getStringProductSetting(ProductConfig.VPN_APP_LEVEL_PROTECTION)

    /**
     * Copied once at construction; updateKillSwitchState does not change it, and only
     * resetKillSwitchSelectedState flips it.
     */
    var mKillSwitchSelectedState: Boolean = mStateManager.killSwitchState

    var killSwitchVpnRestartCount: Int = 0

    /**
     * Broadcast receiver implementation to get apps.
     */
    inner class AppListItemsBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Passed on unparsed; observers decode the string themselves.
            val appListString = intent?.getStringExtra("app_list")
            appsListLiveData.postValue(appListString)
        }
    }

    /**
     * Register the broadcast to get the apps list update
     */
    private fun registerAppListBroadcast() {
        val filter = IntentFilter().apply {
            addAction("com.zenrivio.pps.vpn.app_list_item")
        }
        // From API 33 a receiver must declare whether it is exported; RECEIVER_NOT_EXPORTED keeps
        // other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplication<Application>().registerReceiver(
                mAppListItemsBroadcastReceiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            getApplication<Application>().registerReceiver(mAppListItemsBroadcastReceiver, filter)
        }
    }

    fun unregisterAppListroadcast() {
        try {
            // Posting "" first clears the old list for observers even when unregistering then
            // throws, for example because the receiver was never registered.
            appsListLiveData.postValue("")
            getApplication<Application>().unregisterReceiver(mAppListItemsBroadcastReceiver)
        } catch (e: Exception) {
            //no-op
        }
    }

    /**
     * Register this broadcast to get the live data callback
     */
    fun fetchAppList() {
        // The receiver is registered before the request is published, so a reply broadcast can be
        // received.
        registerAppListBroadcast()
        Command.publish(FetchInstalledApplicationsEvent())
    }

    fun getAppsListLiveData(): LiveData<String> {
        return appsListLiveData
    }

    fun getKillSwitchState(): Boolean {
        return mStateManager.killSwitchState
    }

    fun updateKillSwitchState(state: Boolean) {
        // The stored state is written first, then the user attribute is sent as "on" or "off".
        mStateManager.killSwitchState = state
        val map = HashMap<String, Any>()
        map["userAttribute"] = "userAttribute"
        map["product_vpn_kill_switch"] = if (state) "on" else "off"
        Command.publish(SendAnalyticsEvent(map))
    }

    /**
     * Returns the arrayList of VPN settings items to display
     * @return ArrayList<VpnSettingsModel>
     */
    fun getVpnSettingsData(): ArrayList<VpnSettingsModel> {
        // Rows come in fixed order: auto-connect (1), notification (2), then app-level protection
        // (3) only when enabled; KILL_SWITCH (4) gets no row here.
        val appContext = getApplication<Application>().applicationContext
        val theme = appContext.theme
        val settingsItemList = ArrayList<VpnSettingsModel>()
        //auto-connect
        val autoConnectIcon =
            getApplication<Application>().resources?.getDrawable(R.drawable.ic_timer_rounded, theme)
        val autoConnectTitle = getApplication<Application>().resources.getString(R.string.vpn_auto_connect_text)
        settingsItemList.add(
            VpnSettingsModel(
                VPN_AUTO_CONNECT,
                autoConnectIcon,
                autoConnectTitle
            )
        )
        //notification
        val notificationIcon =
            getApplication<Application>().resources?.getDrawable(R.drawable.ic_notifications_active_outline, theme)
        val notificationTitle =
            getApplication<Application>().resources.getString(R.string.vpn_setting_notification_text)
        settingsItemList.add(
            VpnSettingsModel(
                NOTIFICATION_ID,
                notificationIcon,
                notificationTitle
            )
        )
//         app-level protection
        if (isVPNAppLevelProtectionAvailable()) {
            // Added last and only when the product setting turns the feature on.
            val appLevelProtectionIcon =
                getApplication<Application>().resources?.getDrawable(R.drawable.ic_app_level_protection_rounded, theme)
            val appLevelProtectionTitle =
                getApplication<Application>().resources.getString(R.string.vpn_app_level_protection)
            settingsItemList.add(
                VpnSettingsModel(
                    APP_LEVEL_PROTECTION,
                    appLevelProtectionIcon,
                    appLevelProtectionTitle
                )
            )
        }

        return settingsItemList
    }

    /**
     * Vpn App Level Protection feature check
     * */
    fun isVPNAppLevelProtectionAvailable(): Boolean {
        // Stays false unless the setting parses and its flag reads as true.
        var appListString: Boolean = false

        try {
            // Example: {"vpn_app_level_protection_feature":"true"} gives true, and so does "TRUE"
            // because toBoolean ignores case. A missing key or a setting that is not JSON throws
            // JSONException and keeps false.
            appListString =
                JSONObject(mVpnNotAvaliableList).getString("vpn_app_level_protection_feature").toString().toBoolean()
        } catch (e: JSONException) {
            //no-op
        }
        return appListString
    }

    fun resetKillSwitchSelectedState() {
        // Flips only this local copy; AppStateManager keeps its stored value.
        mKillSwitchSelectedState = !mKillSwitchSelectedState
    }

    companion object {
        /**
         * Row ids stored in VpnSettingsModel.vpnSettingId to tell the settings rows apart.
         */
        const val VPN_AUTO_CONNECT = 1
        const val NOTIFICATION_ID = 2
        const val APP_LEVEL_PROTECTION = 3
        const val KILL_SWITCH = 4
    }
}
