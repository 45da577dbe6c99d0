/*
 * Shared boot-complete handling that acts only on API level S and later. It starts a
 * subclass-chosen foreground service and records that in app state. Then, on a background thread,
 * it completes pending real-time feature requests before publishing the subclass's boot event.
 * Subclasses supply the tag, service class and event, and must inject both managers before calling
 * this onReceive.
 */
package com.android.mcafee.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.android.mcafee.eventsbus.Event
import com.android.mcafee.service.RealTimeFeatureRequestHandler
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.concurrent.BackgroundWorker
import com.zenrivio.android.debug.McLog

import javax.inject.Inject

abstract class McBootCompleteBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var mAppStateManager: AppStateManager

    @Inject
    lateinit var mRealTimeFeatureRequestHandler: RealTimeFeatureRequestHandler

    abstract val logTag: String
    abstract val foregroundService: Class<*>
    abstract val bootCompleteEvent: Event

    override fun onReceive(context: Context?, intent: Intent?) {
        McLog.d(logTag, "Boot complete broadcast received")
        // An exception from starting the service is only logged, so the flag and the background
        // task are skipped when the start throws.
        try {
            if (isAndroidSOrLater()) {
                val serviceIntent = Intent(context, foregroundService)
                context?.startForegroundService(serviceIntent)
                mAppStateManager.foregroundServiceStartedOnBootComplete = true
                BackgroundWorker.submit(bootCompleteTask)
            }
        } catch (mg: Exception) {
            McLog.d(logTag, "Error starting service")
        }
    }

    private val bootCompleteTask = Runnable { handleBootComplete() }

    private fun isAndroidSOrLater(): Boolean {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S
    }

    private fun handleBootComplete() {
        mRealTimeFeatureRequestHandler.completePendingRequests()
        McLog.d(logTag, "BootCompleteEvent published")
        bootCompleteEvent.publish()
    }
}
