/*
 * Implements DeviceSyncHandler: sync posts a SyncDeviceEvent on the command bus and returns at
 * once, while isDeviceSyncSuccess reads whatever response code AppStateManager currently holds, so
 * the two calls are not linked here.
 */
package com.android.mcafee.devicesync

import com.android.mcafee.common.event.SyncDeviceEvent
import com.android.mcafee.eventsbus.Command
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import java.net.HttpURLConnection

@Deprecated(message = "This logic was used for device sync v1")
class DeviceSyncHandlerImpl constructor(private val mAppStateManager: AppStateManager) :
    DeviceSyncHandler {


    companion object {
        const val CSP_APP_ID: String = "csp_app_id"
        const val USER_PROVISION_ID: String = "user_provision_id"
    }

    override fun sync() {
        Command.publish(SyncDeviceEvent())
    }

    override fun isDeviceSyncSuccess(): Boolean {
        val deviceSyncResponseCode = mAppStateManager.deviceSyncResponseCode
        McLog.d(
            "DeviceSyncHandlerImpl",
            "isDeviceSyncSuccess: deviceSyncResponseCode:" + deviceSyncResponseCode
        )
        // Only HTTP 204 counts as success; a stored 200, for example, returns false.
        return HttpURLConnection.HTTP_NO_CONTENT == deviceSyncResponseCode
    }
}
