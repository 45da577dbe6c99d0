package com.android.mcafee.service.impl

import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.android.mcafee.service.McServiceInvokeHandler
import com.android.mcafee.service.McServiceManagementHandler
import com.android.mcafee.service.RealTimeFeatureRequestHandler
import com.android.mcafee.service.RealTimeFeatures
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.debug.McLog
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the running services by name and starts them. Each start is recorded as a pending request of
 * the feature its action belongs to, so the service stays up until it has handled it. From the
 * background on Android S and later, where a foreground service may not be started directly (unless
 * the boot broadcast just started it), the start goes through an exact alarm instead.
 */
class McServiceInvokeHandlerImpl(
    private val application: Application,
    private val appStateManager: AppStateManager,
    private val realTimeFeatureRequestHandler: RealTimeFeatureRequestHandler
) : McServiceInvokeHandler {

    private val services: MutableMap<String, McServiceManagementHandler> = ConcurrentHashMap()

    override fun registerService(serviceName: String, service: McServiceManagementHandler) {
        services[serviceName] = service
    }

    override fun unRegisterService(serviceName: String) {
        services.remove(serviceName)
    }

    override fun isServiceRunning(serviceName: String): Boolean {
        return services[serviceName]?.isServiceRunning() == true
    }

    override fun startForegroundService(
        serviceName: String,
        intent: Intent,
        startEvenIfAlreadyRunning: Boolean
    ): Boolean {
        if (!startEvenIfAlreadyRunning && isServiceRunning(serviceName)) {
            McLog.d(TAG, "Service ($serviceName) already running, start skipped")
            return false
        }
        val action = intent.action
        val feature = getFeatureForAction(action)
        if (feature != null && action != null) {
            realTimeFeatureRequestHandler.addNewRequest(feature, action)
        }
        val started = try {
            if (canStartDirectly(serviceName)) {
                application.startForegroundService(intent)
                true
            } else {
                startThroughAlarm(intent)
            }
        } catch (exception: Exception) {
            McLog.d(TAG, "Service ($serviceName) start failed: ${exception.message}")
            false
        }
        if (!started && feature != null && action != null) {
            realTimeFeatureRequestHandler.completeRequestStatus(feature, action)
        }
        return started
    }

    override fun cancelStartService(serviceName: String, intent: Intent): Boolean {
        val pendingIntent = PendingIntent.getForegroundService(
            application, 0, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) ?: return false
        getAlarmManager().cancel(pendingIntent)
        pendingIntent.cancel()
        McLog.d(TAG, "Scheduled start of service ($serviceName) cancelled")
        return true
    }

    private fun canStartDirectly(serviceName: String): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !appStateManager.isAppBackground ||
                appStateManager.foregroundServiceStartedOnBootComplete || isServiceRunning(serviceName)
    }

    private fun startThroughAlarm(intent: Intent): Boolean {
        val alarmManager = getAlarmManager()
        if (!alarmManager.canScheduleExactAlarms()) {
            return false
        }
        intent.putExtra(McServiceInvokeHandler.KEY_STARTED_THROUGH_ALARM, true)
        val pendingIntent = PendingIntent.getForegroundService(
            application, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), pendingIntent)
        return true
    }

    private fun getAlarmManager() = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * The service's actions are named com.zenrivio.pps.<feature>.*.
     */
    private fun getFeatureForAction(action: String?): RealTimeFeatures? {
        return RealTimeFeatures.values().firstOrNull {
            action?.startsWith("com.zenrivio.pps.${it.name.lowercase()}.") == true
        }
    }

    companion object {
        private const val TAG = "McServiceHandler"
    }
}
