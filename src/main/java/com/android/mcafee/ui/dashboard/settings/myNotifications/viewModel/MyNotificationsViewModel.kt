/*
 * Builds the rows for a notification settings list. Each method returns a new list that holds one
 * Wi-Fi scan row, with its title, subtitle and icon read from the given context. The row is added
 * only when the feature manager reports WIFI_SCAN as visible; otherwise the list is empty. Both
 * methods currently build the same content. The companion constants set each row's visibility and
 * its id.
 */
package com.android.mcafee.ui.dashboard.settings.myNotifications.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import com.android.mcafee.features.Feature
import com.android.mcafee.features.FeatureManager
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.dashboard.settings.myNotifications.MyNotificationsData
import com.android.mcafee.ui.framework.R
import javax.inject.Inject

class MyNotificationsViewModel @Inject constructor(
        application: Application,
        private val mFeatureManager: FeatureManager,
        private val mStateManager: AppStateManager
) : AndroidViewModel(application) {

    companion object {
        const val MY_ACCOUNT_NOTIFICATION_SETTING_VISIBLE = false
        const val SECURE_VPN_NOTIFICATION_SETTING_VISIBLE = false
        const val IDENTITY_PROTECTION_NOTIFICATION_SETTING_VISIBLE = false
        const val WIFI_SCAN_NOTIFICATION_SETTING_VISIBLE = true
        /**
         * Row ids become the first argument of each MyNotificationsData, so each row type is told
         * apart by a fixed number.
         */
        const val MY_ACCOUNT_ITEM_ID = 1
        const val SECURE_VPN_ITEM_ID = 2
        const val IDENTITY_PROTECTION_ITEM_ID = 3
        const val WIFI_SCAN_ITEM_ID = 4
    }

    fun getNotificationsList(context: Context) : ArrayList<MyNotificationsData>{
        val myNotificationsDataList = ArrayList<MyNotificationsData>()
        // A one-element list asks only about WIFI_SCAN, so this check alone decides whether the
        // list is empty or holds one row.
        if(mFeatureManager.isFeaturesVisible(listOf(Feature.WIFI_SCAN))) {
            myNotificationsDataList.add(
                MyNotificationsData(WIFI_SCAN_ITEM_ID,
                    context.resources.getString(R.string.wifi_scan_title),
                    context.resources.getString(R.string.wifi_scan_sub_title),
                    R.drawable.ic_services_wifi_off_icon))
        }

        return myNotificationsDataList
    }

    /**
     * Builds the same single Wi-Fi row under the same feature check, so a change to one list must
     * be copied here to keep them matching.
     */
    fun getNotificationsDisableList(context: Context) : ArrayList<MyNotificationsData> {
        val myNotificationsDataList = ArrayList<MyNotificationsData>()
        if(mFeatureManager.isFeaturesVisible(listOf(Feature.WIFI_SCAN))) {
            myNotificationsDataList.add(
                MyNotificationsData(WIFI_SCAN_ITEM_ID,
                    context.resources.getString(R.string.wifi_scan_title),
                    context.resources.getString(R.string.wifi_scan_sub_title),
                    R.drawable.ic_services_wifi_off_icon))
        }

        return myNotificationsDataList
    }
}
