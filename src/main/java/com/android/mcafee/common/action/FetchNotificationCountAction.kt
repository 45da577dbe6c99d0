package com.android.mcafee.common.action

import android.app.Application
import android.os.Bundle
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.notificationRoomStorage.NotificationDBManager
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Returns the total number of stored notifications as "notificationCount" in a Bundle on the
 * event's LiveData.
 */
class FetchNotificationCountAction(application: Application, event: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, event) {

    @Inject
    lateinit var mNotificationDBManager: NotificationDBManager

    override fun run() {
        super.run()
        (application as FrameworkComponentProvider).provideFrameworkComponent().inject(this)
        CoroutineScope(Dispatchers.IO).launch {
            val result = Bundle()
            result.putInt("notificationCount", mNotificationDBManager.fetchTotalRecords())
            // postValue is used because this runs on an IO thread, where setValue is not allowed.
            liveData.postValue(result)
        }
    }
}
