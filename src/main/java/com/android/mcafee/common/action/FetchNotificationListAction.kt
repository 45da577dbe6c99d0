/*
 * Loads the stored notification list on an IO coroutine and passes it to observers of this
 * action's live data as a Bundle. run injects the database manager first, then launches the
 * coroutine that reads the list and posts it.
 */
package com.android.mcafee.common.action

import android.app.Application
import android.os.Bundle
import com.android.mcafee.dagger.FrameworkComponentProvider
import com.android.mcafee.eventsbus.events.android.EventWithLiveData
import com.android.mcafee.notificationRoomStorage.NotificationDBManager
import com.android.mcafee.sdk.eventbus.actions.AndroidActionASyncWithLiveData
import com.zenrivio.android.debug.McLog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

const val TAG = "NotificationListFragment"

class FetchNotificationListAction(application: Application, event: EventWithLiveData) :
    AndroidActionASyncWithLiveData(application, event) {
    @Inject
    lateinit var mNotificationDBManager: NotificationDBManager

    override fun run() {
        super.run()
        //Get the reference to DI
        (application as FrameworkComponentProvider).provideFrameworkComponent().inject(this)

        McLog.d(TAG, "action invoked for fetching list from db")

        // The coroutine uses mNotificationDBManager, so the inject call above must come first or
        // the lateinit field throws.
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            McLog.d(TAG, "Testing without db")
            val list = mNotificationDBManager.getNotificationList()

            // putParcelableArrayList accepts only an ArrayList, so the returned list is copied
            // into one.
            val arrayParcel = ArrayList(list)

            val bundle = Bundle()

            bundle.putParcelableArrayList("myList", arrayParcel)
            // postValue is used because this runs on an IO thread. The Bundle holds the list under
            // the key "myList".
            liveData.postValue(bundle)

            McLog.d(TAG, "Testing after db")
        }
    }
}
