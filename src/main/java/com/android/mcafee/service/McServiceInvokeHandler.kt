/*
 * Contract for a name-keyed registry that starts, cancels and tracks services. ForegroundService
 * adds itself in registerForegroundService and removes itself in onDestroy.
 */
package com.android.mcafee.service

import android.content.Intent

interface McServiceInvokeHandler {

    companion object {
        /**
         * Boolean intent extra; ForegroundService.onStartCommand logs a started message when it is
         * true.
         */
        const val KEY_STARTED_THROUGH_ALARM = "started_through_alarm"
    }

    fun registerService(
        serviceName: String,
        service: McServiceManagementHandler
    )


    fun startForegroundService(
        serviceName: String,
        intent: Intent,
        startEvenIfAlreadyRunning: Boolean = true
    ): Boolean

    fun cancelStartService(serviceName: String, intent: Intent): Boolean

    fun unRegisterService(serviceName: String)

    fun isServiceRunning(serviceName: String): Boolean
}
