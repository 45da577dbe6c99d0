/*
 * Reads the result of a root check from the event's data map and records it. run first injects
 * AppStateManager through the application's Dagger component, so mAppStateManager is usable only
 * after that step. On a true status it stores 1 or 0; otherwise it only logs the failure.
 */
package com.android.mcafee.feature.actions

import android.app.Application
import com.android.mcafee.app.BaseApplicationWithDagger
import com.android.mcafee.eventsbus.Event
import com.android.mcafee.eventsbus.actions.android.AndroidActionASync
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

class ActionCheckDeviceRootedCompleted(application: Application, event: Event) : AndroidActionASync(application, event) {

    companion object {
        const val KEY_STATUS = "status"
        const val KEY_CODE = "code"
        const val KEY_MESSAGE = "message"
        const val KEY_IS_DEVICE_ROOTED = "is_device_rooted"
    }

    @Inject
    lateinit var mAppStateManager: AppStateManager

    override fun run() {
        super.run()
        (application as BaseApplicationWithDagger).getAppComponents().inject(this)
        McLog.d("Act.RootedCompleted", "Root device check completed: ${event.data}")
        // A missing or non-Boolean status counts as failure and takes the else branch.
        val status = event.data[KEY_STATUS] as? Boolean
        if (status == true) {
            // Hard cast: a missing or non-Boolean flag throws here.
            val isRooted = event.data[KEY_IS_DEVICE_ROOTED] as Boolean
            McLog.d("Act.RootedCompleted", "Root device check completed, updating rooted state as $isRooted")
            // These values equal DeviceState's valueAsInt for ROOTED (1) and NOT_ROOTED (0).
            mAppStateManager.deviceRootedState = if (isRooted) 1 else 0
        } else {
            // Unlike the message, code is required: a missing or non-String value throws.
            val code = event.data[KEY_CODE] as String
            val msg = event.data[KEY_MESSAGE] as? String
            McLog.d("Act.RootedCompleted", "Root device check completed, failed with code:$code, message:${msg ?: ""}")
        }
    }
}
