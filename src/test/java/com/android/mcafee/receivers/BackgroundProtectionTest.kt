package com.android.mcafee.receivers

import android.content.Intent
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.service.PPSForegroundService
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BackgroundProtectionTest {

    /**
     * Behind the licence check, the device boots: the app's boot receiver (from the manifest)
     * starts the foreground service and records the start; the service shows its notification.
     */
    @Test
    fun bootStartsTheForegroundService() {
        val cloud = StartApp.cloud(File("target/background-test-cloud.log"))
        try {
            val app = RuntimeEnvironment.getApplication() as PPSApplication
            StartApp.phone(false)
            BehindLicence.run(null)
            val state = app.mBackgroundInitializer.mAppStateManager
            val boot = Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName)
            val receivers = app.packageManager.queryBroadcastReceivers(boot, 0).map { it.activityInfo.name }
            assertTrue(receivers.contains(PPSBootCompleteBroadcastReceiver::class.java.name))
            app.sendBroadcast(boot)
            shadowOf(android.os.Looper.getMainLooper()).idle()

            val started = shadowOf(app).nextStartedService
            assertEquals(PPSForegroundService::class.java.name, started.component!!.className)
            assertTrue(state.foregroundServiceStartedOnBootComplete)

            val service = Robolectric.buildService(PPSForegroundService::class.java, started).create().startCommand(0, 1).get()
            assertNotNull(shadowOf(service).lastForegroundNotification)
            assertEquals(app.resources.getInteger(com.android.mcafee.framework.R.integer.foreground_notif_id), shadowOf(service).lastForegroundNotificationId)
        } finally {
            cloud.destroy()
        }
    }
}
