package com.android.mcafee.service

import android.app.AlarmManager
import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import com.android.mcafee.providers.ConfigManager
import com.android.mcafee.service.dagger.McServiceInvokeHandlerModule
import com.android.mcafee.service.impl.McForegroundService
import com.android.mcafee.storage.AppStateManager
import com.zenrivio.android.storage.EncryptedPreferencesSettings
import com.zenrivio.android.storage.StorageEncryptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class McServiceInvokeHandlerTest {

    private val application: Application = RuntimeEnvironment.getApplication()
    private val settings = EncryptedPreferencesSettings(application, "app_state", object : StorageEncryptor {
        override fun encode(data: String) = data
        override fun decode(data: String) = data
        override fun decodeWithNoExtraDecoration(data: String) = data
        override fun supportSalting() = false
    })
    private val appStateManager = AppStateManager(settings, ConfigManager(application, settings))
    private val requestHandler = RealTimeFeatureRequestHandler()
    private val invokeHandler = McServiceInvokeHandlerModule()
        .getMcServiceInvokeHandler(application, appStateManager, requestHandler)

    private fun vpnStart() = Intent("com.zenrivio.pps.vpn.action.start").setPackage(application.packageName)

    @Test
    fun startInForegroundIssuesTheStartAndKeepsTheRequestPending() {
        assertTrue(invokeHandler.startForegroundService(McForegroundService.SERVICE_NAME, vpnStart()))

        assertEquals("com.zenrivio.pps.vpn.action.start", shadowOf(application).nextStartedService.action)
        assertTrue(requestHandler.isRequestPending(RealTimeFeatures.VPN))
        assertFalse(requestHandler.isRequestPending(RealTimeFeatures.VSM))
    }

    @Test
    fun registeredRunningServiceIsNotStartedAgainWhenAskedNotTo() {
        invokeHandler.registerService(McForegroundService.SERVICE_NAME, object : McServiceManagementHandler {
            override fun getService(): Service? = null
            override fun isServiceRunning() = true
        })

        assertFalse(invokeHandler.startForegroundService(McForegroundService.SERVICE_NAME, vpnStart(), false))
        assertNull(shadowOf(application).nextStartedService)
        assertFalse(requestHandler.isRequestPending(RealTimeFeatures.VPN))

        invokeHandler.unRegisterService(McForegroundService.SERVICE_NAME)
        assertFalse(invokeHandler.isServiceRunning(McForegroundService.SERVICE_NAME))
    }

    @Test
    fun fromTheBackgroundTheStartGoesThroughAnExactAlarmThatCanBeCancelled() {
        appStateManager.isAppBackground = true
        val alarmManager = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        assertFalse(invokeHandler.startForegroundService(McForegroundService.SERVICE_NAME, vpnStart()))
        assertFalse(requestHandler.isRequestPending(RealTimeFeatures.VPN))

        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        assertTrue(invokeHandler.startForegroundService(McForegroundService.SERVICE_NAME, vpnStart()))
        assertNull(shadowOf(application).nextStartedService)
        val alarmIntent = shadowOf(shadowOf(alarmManager).peekNextScheduledAlarm()!!.operation).savedIntent
        assertTrue(alarmIntent.getBooleanExtra(McServiceInvokeHandler.KEY_STARTED_THROUGH_ALARM, false))
        assertTrue(requestHandler.isRequestPending(RealTimeFeatures.VPN))

        assertTrue(invokeHandler.cancelStartService(McForegroundService.SERVICE_NAME, vpnStart()))
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm())
        assertFalse(invokeHandler.cancelStartService(McForegroundService.SERVICE_NAME, vpnStart()))
    }
}
