package com.zenrivio.pps.push_notification

import android.content.Context
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import com.zenrivio.pps.push_notification.cloudservice.PushNotificationService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Runs the service's token calls in the background and logs their outcome.
 */
class PushNotificationRepositoryImpl @Inject constructor(
    private val service: PushNotificationService,
    private val appStateManager: AppStateManager
) : PushNotificationRepository {

    companion object {
        private const val TAG = "PushNotificationRepositoryImpl"
    }

    override fun updatePushNotificationToken(applicationContext: Context) {
        collect("update", service.updatePushNotificationToken())
    }

    override fun registerPushNotificationToken(applicationContext: Context) {
        collect("register", service.registerPushNotificationToken())
    }

    private fun collect(name: String, result: Flow<Boolean>) {
        CoroutineScope(Dispatchers.IO).launch {
            result.catch { McLog.e(TAG, it, "$name push token error") }
                .collect { McLog.d(TAG, "$name push token success: $it") }
        }
    }
}
