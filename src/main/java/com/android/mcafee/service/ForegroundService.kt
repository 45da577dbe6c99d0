/*
 * Base class for started, unbound services that run in the foreground and register themselves
 * under getServiceName with an injected McServiceInvokeHandler. onCreate builds the notification
 * manager and posts the foreground notification, and every onStartCommand posts it again. A
 * subclass must have the handler injected and then call registerForegroundService. Until that
 * call, getServiceState reports STOPPED. onDestroy unregisters the service and resets the flag.
 */
package com.android.mcafee.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.android.mcafee.notification.AppNotificationManager
import com.android.mcafee.notification.AppNotificationManagerImpl
import com.android.mcafee.service.McServiceManagementHandler.McServiceState
import com.zenrivio.android.debug.McLog
import javax.inject.Inject

abstract class ForegroundService : Service(), McServiceManagementHandler {

    /**
     * Must be injected before registerForegroundService runs. onDestroy catches any exception,
     * including the one thrown for an uninitialized lateinit.
     */
    @Inject
    lateinit var mMcServiceInvokeHandler: McServiceInvokeHandler
    private lateinit var mAppNotificationManager: AppNotificationManager
    private var initialized = false

    protected fun registerForegroundService() {
        McLog.d(logTag, "Registering foreground service")
        mMcServiceInvokeHandler.registerService(getServiceName(), this)
        initialized = true
    }

    override fun getService(): Service {
        return this
    }

    /**
     * Reports STOPPED until registration. After that it uses the interface default, RUNNING,
     * unless a subclass overrides it.
     */
    override fun getServiceState(): McServiceState {
        if (initialized) {
            return super<McServiceManagementHandler>.getServiceState()
        } else {
            return McServiceState.STOPPED
        }
    }

    /**
     * Calls the interface default explicitly, so the running check goes through the
     * getServiceState override above and is false until registration.
     */
    override fun isServiceRunning(): Boolean {
        return super<McServiceManagementHandler>.isServiceRunning()
    }

    override fun isServiceWaiting(): Boolean {
        return super<McServiceManagementHandler>.isServiceWaiting()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        mAppNotificationManager = AppNotificationManagerImpl(this)
        showForegroundNotification()
    }

    /**
     * The foreground notification is posted on every start request, not only on creation, and any
     * failure is logged as a stack trace without stopping the start.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showForegroundNotification()
        // A missing intent or extra counts as false, so this log line appears only when the extra
        // is explicitly true.
        if (intent?.getBooleanExtra(
                McServiceInvokeHandler.KEY_STARTED_THROUGH_ALARM, false) ?: false) {
            McLog.d(
                TAG,
                "${logTag}:Service (${getServiceName()}) started and running"
            )
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun showForegroundNotification() {
        try {
            val foregroundNotificationId = mAppNotificationManager.getForegroundNotificationId()
            val foregroundNotification = mAppNotificationManager.getForegroundNotification()
            startForeground(foregroundNotificationId, foregroundNotification)
            mAppNotificationManager.notifyForegroundNotification(
                foregroundNotificationId,
                foregroundNotification
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        McLog.d(logTag, "UnRegistering foreground service")
        try {
            mMcServiceInvokeHandler.unRegisterService(getServiceName())
        } catch (exception: Exception) {
        }
        initialized = false

    }

    protected val isInitialized: Boolean
        get() {
            return initialized
        }

    protected abstract fun getServiceName(): String

    protected abstract val logTag: String

    /**
     * stopForeground(true) removes the notification before stopSelf asks the system to stop the
     * service.
     */
    fun stopService() {
        McLog.d(logTag, "stopping VSMService ")
        stopForeground(true)
        stopSelf()
    }

    companion object {
        private const val TAG = "McServiceHandler"
    }
}
