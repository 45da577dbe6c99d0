package com.zenrivio.safewifi.ui.viewmodel

import android.app.Application
import android.content.Context
import android.content.res.Resources

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.util.PermissionUtils
import com.zenrivio.safewifi.ui.R
import com.zenrivio.safewifi.ui.database.trustedwifi.TrustedWifiDBManager
import com.zenrivio.safewifi.ui.events.SafeWifiAutoScanSmbStateEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/**
 * ViewModel for the Safe Wi-Fi settings screen
 *
 * @param [application] The reference of the Application context
 * @param [mStateManager] The reference of [AppStateManager] object
 * @param [mTrustedWifiDBManager] The reference of [TrustedWifiDBManager] object
 * @param [mPermissionUtils] The reference of [PermissionUtils] object
 *
 * */

class WifiSettingsViewModel @Inject constructor(
    application: Application,
    mStateManager: AppStateManager,
    mTrustedWifiDBManager: TrustedWifiDBManager,
    mPermissionUtils: PermissionUtils
    ) : AndroidViewModel(application) {

    /**
     * Row ids stored in WifiSettingModel so a click can be routed without relying on list
     * position.
     */
    companion object{
        const val AUTO_SCAN_ID = 1
        const val NOTIFICATION_ID = 2
        const val TRUSTED_WIFI_ID = 3
    }

    /**
     * Computed on each read from the Application, so no Activity context is held by the ViewModel.
     */
    val context: Context get() = getApplication()

    private var trustedWifiDBManager: TrustedWifiDBManager = mTrustedWifiDBManager

    private var appStateManager: AppStateManager = mStateManager

    private val permissionUtils: PermissionUtils = mPermissionUtils

    /**
     * @return count of trusted wifi networks
     * */
    suspend fun getTrustedWifiListCount(): Int {
        // Tied to viewModelScope, so the caller's await is cancelled when the ViewModel is
        // cleared.
        return viewModelScope.async {
            val listItemCount = withContext(Dispatchers.IO) {
                // Loads every row only to count them; an empty store gives 0.
                trustedWifiDBManager.getAllItems().size
            }
            listItemCount
        }.await()
    }

    /**
     * Returns the details required for setting screen items.
     * */
    fun getWifiSettingData(): ArrayList<WifiSettingModel> {
        // Theme is taken from the application context, so drawables resolve against the app theme,
        // not an Activity theme.
        val theme: Resources.Theme = getApplication<Application>().applicationContext.theme
        val list = arrayListOf<WifiSettingModel>()

        // Rows go in as auto scan, trusted Wi-Fi, notifications; that order is the display order,
        // not the id order.
        list.add(WifiSettingModel(
            AUTO_SCAN_ID,
            ResourcesCompat.getDrawable(context.resources,R.drawable.ic_timer_icon, theme),
            getApplication<Application>().resources.getString(R.string.setting_list_auto_scan),
            getApplication<Application>().resources.getString(R.string.setting_list_auto_subtest),
            ResourcesCompat.getDrawable(context.resources, R.drawable.ic_timer_icon, theme)!!
        ))

        list.add(
            WifiSettingModel(
                TRUSTED_WIFI_ID,
                ResourcesCompat.getDrawable(context.resources, R.drawable.ic_trusted_wifi_setting, theme),
                getApplication<Application>().resources.getString(R.string.setting_list_trusted_wifi),
                "",
                ResourcesCompat.getDrawable(context.resources,R.drawable.ic_arrow_right, theme)!!
            )
        )

        list.add(WifiSettingModel(
            NOTIFICATION_ID,
            ResourcesCompat.getDrawable(context.resources ,R.drawable.ic_notifications_active, theme),
            getApplication<Application>().resources.getString(R.string.setting_list_notification),
            "",
            ResourcesCompat.getDrawable(context.resources, R.drawable.ic_arrow_right, theme)!!
        ))

        return list
    }


    /**
     * Saves the auto wifi scan status and, for SMB subscriptions, publishes it as an event
     *
     * @param status indication auto wifi scan is enabled or disabled
     * */
    fun setAutoWifiScanStatus(status : Boolean){
        // State is saved before the event goes out, so listeners reading the stored value see the
        // new one.
        appStateManager.autoWifiScanStatus = status
        // The event is published only for SMB subscriptions; other users only get the stored flag.
        if (appStateManager.isSmbSubscription) {
            if (status) {
                // Both branches send the same event key and differ only in the flag, which equals
                // status.
                SafeWifiAutoScanSmbStateEvent(
                    "SAFEWIFI_AUTOSCAN",
                    true
                ).publish()
            } else {
                SafeWifiAutoScanSmbStateEvent("SAFEWIFI_AUTOSCAN", false).publish()
            }
        }
    }

    /**
     * @return auto wifi scan status
     * */
    fun isAutoWifiScanOn() : Boolean{
        return appStateManager.autoWifiScanStatus
    }

    /**
     * @return auto wifi scan initial status
     * */
    fun isAutoWifiScanEnabled() : Boolean{
        // Backed by the first-scan-done flag, not by the on/off toggle read in isAutoWifiScanOn.
        return appStateManager.isFirstTimeWifiScanDone
    }

    /**
     * @return trusted wifi info screen shown status
     * */
    fun isTrustedWifiInfoScreenShown(): Boolean{
        return appStateManager.trustedWifiInfoShown
    }
    /**
     * @return status of notification
     * */
    fun isNotificationsEnabled() : Boolean {
        // Asks the system permission state each time; no value is cached.
        return permissionUtils.isNotificationsEnabled()
    }
}
