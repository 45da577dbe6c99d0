package com.android.mcafee.ui.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.android.mcafee.common.event.DeleteNotificationVSM
import com.android.mcafee.notificationRoomStorage.NotificationDBManager
import com.android.mcafee.notificationRoomStorage.NotificationItem
import com.android.mcafee.productsettings.ProductConfig
import com.android.mcafee.productsettings.ProductSettings
import com.android.mcafee.storage.AppStateManager
import com.android.mcafee.ui.notification.TimeUtils
import com.zenrivio.android.analytics.event.SendAnalyticsEvent
import com.zenrivio.android.debug.McLog
import com.zenrivio.android.sdk.analytics.ScreenAnalytics

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationListViewModel @Inject constructor(
    private val context: Application,
    private val notificationDBManager: NotificationDBManager,
    private val appStateManager: AppStateManager,
    private val productSettings: ProductSettings
) : AndroidViewModel(context) {

    private var notificationList: MutableList<NotificationItem> = mutableListOf()
    private var defaultState: MutableState<List<NotificationItem>> = mutableStateOf(listOf(), neverEqualPolicy())
    var notificationState = defaultState

    private var wifiCount = 0
    private var vpnCount = 0
    private var vsmCount = 0

    private val countReceiver = object : BroadcastReceiver() {
        override fun onReceive(notificationContext: Context, intent: Intent) {
            McLog.d("NotificationListFragment", "mNotificationCountReceiver  fired")
            if (intent.hasExtra(("incrementCount")) || intent.hasExtra("decrementCount")) {
                McLog.d(
                    "NotificationListFragment",
                    "incrementCount found new count refreshing screen"
                )
                // Any count change reloads the whole list from the DB instead of patching it, so
                // this screen stays in step with changes made elsewhere.
                fetchNotificationListFromDB()
            }
        }
    }

    /**
     * @param data
     *
     * send broadcast when the notification count changes
     */
    private fun sendCountBroadcast(data: String) {
        val countIntent = Intent()

        if (data == "incrementCount") {
            // Receivers check only for the presence of the extra key; the values 0 and 1 are never
            // read.
            countIntent.putExtra("incrementCount", 0)
        } else {
            countIntent.putExtra("decrementCount", 1)
        }
        countIntent.action = "NotificationCount"
        // Limits delivery to this app's own package, so only its receivers get the count change.
        countIntent.setPackage(context.packageName)
        context.sendBroadcast(countIntent)
    }

    /**
     * @param item
     * delete selected item from db/state
     * @param sendBroadCast
     * when not 0, no broadcast for DECREMENT count is sent
     */
    fun deleteNotification(item: NotificationItem, sendBroadCast: Int = 0) {
        McLog.d("NotificationListFragment", "deleteNotification()  fired")
        viewModelScope.launch(Dispatchers.IO) {
            notificationDBManager.delete(item)
            // A decrement is broadcast only for unseen items and only when sendBroadCast is 0. Any
            // other value suppresses it, for example when the count is adjusted elsewhere.
            if (sendBroadCast == 0 && item.read == "unseen") {
                sendCountBroadcast("decrementCount")
            }
        }
        // The UI list is updated at once, without waiting for the IO delete to finish, so the
        // screen does not depend on the DB call.
        notificationList.removeIf { it == item }
        McLog.d("NotificationListFragment", "list after removal " + notificationList.size)
        // The same mutable list is reassigned after an in-place removal; the state's policy still
        // treats it as a change.
        notificationState.value = notificationList
    }

    /**
     * @param fileName
     * publish an event to delete the vsm notification file
     */
    fun deleteVsmFile(fileName: String?) {
        // A null name publishes nothing.
        fileName?.let {
            DeleteNotificationVSM(fileName = fileName).publish()
        }
    }

    /**
     * fetch vpn,wifi,vsm count for analytics call
     */
    fun fetchIndividualCount() {
        // The counts are written on an IO thread and read later by sendActionAnalytics. If
        // analytics runs before this finishes, it reports the previous values, which start at 0.
        CoroutineScope(Dispatchers.IO).launch {
            wifiCount = notificationDBManager.fetchNotificationCountOnCategory("wifi")
            vpnCount = notificationDBManager.fetchNotificationCountOnCategory("vpn")
            vsmCount = notificationDBManager.fetchNotificationCountOnCategory("vsm")
        }
    }

    /**
     * @return: notification list
     *
     * Publish the cached notification list to the state and return it
     */
    fun fetchNotificationList(): MutableList<NotificationItem>? {
        // Called during composition; under neverEqualPolicy any write invalidates, so the state is
        // written only when it does not already hold this list.
        if (notificationState.value !== notificationList) {
            notificationState.value = notificationList
        }
        McLog.d(
            "NotificationListFragment",
            "fetchNotificationList() notificationCount  " + notificationList.size
        )
        return notificationList
    }

    /**
     * fetch notification list from db
     * first notificationList re-initiated to ensure updated value is assigned to compose variable
     * for recomposition
     */
    fun fetchNotificationListFromDB() {
        // This scope is not tied to the ViewModel, so the load can still finish and write the
        // state after onCleared.
        CoroutineScope(Dispatchers.Main).launch {
            val arrayList = withContext(Dispatchers.IO) { notificationDBManager.getNotificationList() }
            if (arrayList != null && arrayList.isEmpty()) {
                McLog.d(
                    "NotificationListFragment",
                    "fetchNotificationListFromDB arrayList from db " + arrayList.size
                )
                notificationList.clear()
                // Assigns the same list instance that was just cleared; the state's policy still
                // treats it as a change.
                notificationState.value = notificationList
                McLog.d("NotificationListFragment", "fetchNotificationListFromDB list cleared")
            } else {
                McLog.d(
                    "NotificationListFragment",
                    "fetchNotificationListFromDB before assigning list from db " + notificationList.size
                )
                // Reached only when the DB list is non-empty, or null; a null list would throw
                // here. A fresh list is assigned so the state gets a new reference and
                // recomposition runs.
                notificationList = arrayList.toMutableList()
                notificationState.value = notificationList
                McLog.d(
                    "NotificationListFragment",
                    "if fetchNotificationListFromDB notificationList is " + notificationList.size
                )
            }
        }
    }

    fun isCoachMarkShown() = appStateManager.notificationCoachMarkVisible

    fun getContext(): Application = context

    /**
     * @param timeStamp
     *
     * format the time according to the user's settings
     */
    fun getRequestedTime(timeStamp: Long): String {
        return TimeUtils.getTimeOnUserSettings(timeStamp, context)
    }

    fun isCoachMarkVisible() =
        productSettings.getBooleanProductSetting(ProductConfig.ENABLE_NOTIFICATION_COACHMARK)

    /**
     * @return :item
     *
     * VSM -> item need to delete
     */
    fun itemToDeleteForVsm() = appStateManager.notificationToDelete

    override fun onCleared() {
        super.onCleared()
        notificationList.clear()
        McLog.d("NotificationListFragment", "onCleared")
    }

    /**
     * clear the item marked for deletion
     */
    fun reInitialiseValue() {
        // An empty string marks that no item is pending deletion.
        appStateManager.notificationToDelete =
            ""
        
    }

    fun registerBroadCast() {
        getApplication<Application>().registerReceiver(
            countReceiver, IntentFilter(
                "NotificationCount"
            )
        )
    }

    fun sendActionAnalytics() {
        val map = HashMap<String, Any>()
        map["event"] = "pps_notification_center_launched"
        map["hit_type"] = "event"
        map["hit_event_id"] = "pps_notification_center_launched"
        map["hit_feature"] = "life_cycle"
        map["hit_category_0"] = "engagement"
        map["hit_action"] = "pps_notification_center_launched"
        map["hit_trigger"] = "notification_icon"
        map["hit_screen"] = "notification_list"
        map["hit_engagement_interactive"] = 1
        map["hit_label_0"] = "success"
        map["hit_label_2"] = notificationList.size
        map["hit_label_3"] = wifiCount
        map["hit_label_4"] = vpnCount
        map["hit_label_6"] = vsmCount
        // hit_label_5 is always sent as 0.
        map["hit_label_5"] = 0
        SendAnalyticsEvent(map).publish()
    }

    /**
     * @param screenType
     *
     * analytics for screen_launched
     */
    fun sendScreenAnalytics(screenType:String="notification_feature_list") {
        ScreenAnalytics(
            "notification_list",
            "life_cycle",
            "engagement",
            "notification",
            "details",
            if(screenType== "notification_feature_list")
            "notification_feature_list" else "notification_zero_state",
            "screen",
            screenFlow = "notification_center"
        ).publish()
    }

    /**
     * @return
     *
     * whether vpn setup is complete
     */
    fun vpnSetUpCompleted() = appStateManager.vpnSetupComplete
    fun unRegisterBroadCast() {
        // Must follow registerBroadCast; unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        getApplication<Application>().unregisterReceiver(countReceiver)
    }

    fun updateAsReadMsg(item: NotificationItem, index: Int) {
        // Items that are already seen are ignored, so a repeated tap sends no second decrement.
        if (item.read == "unseen") {
            // The broadcast is sent after the DB write, so this screen's own receiver reloads the
            // seen state.
            // The item is replaced at the same index so its position in the list is kept. The
            // index must be valid for the current list, or removeAt throws.
            notificationList.removeAt(index)
            item.read = "seen"
            notificationList.add(index, item)
            notificationState.value = notificationList

            viewModelScope.launch(Dispatchers.IO) {
                notificationDBManager.updateNotificationReadState(item.primaryKey)
                sendCountBroadcast("decrementCount")
            }
        }
    }

}
