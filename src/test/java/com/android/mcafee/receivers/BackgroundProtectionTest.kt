package com.android.mcafee.receivers

import android.app.Activity
import android.content.Intent
import android.os.PowerManager
import android.provider.Settings
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.service.PPSForegroundService
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartApp.Companion.returnFromSettings
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.host
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.north_star.battery_permission.NorthStarBatteryPermissionFragment
import com.android.mcafee.ui.north_star.battery_permission.NorthStarBatteryPermissionGrantedBottomSheet
import com.android.mcafee.ui.north_star.battery_permission.NorthStarBatteryPermissionRetryFragment
import com.zenrivio.scheduler.fw.executors.NotifiedTask
import com.zenrivio.sdk.scan.DeviceScanManagerFactory
import com.zenrivio.sdk.scan.DeviceScanState
import com.zenrivio.scheduler.fw.worker.handler.SchedulerExecutionCallback
import com.zenrivio.sdk.scheduler.TaskDetail
import com.zenrivio.vsm.ui.scan.oss.SchedulerScanManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackgroundProtectionTest {

    /**
     * Behind the licence check, the device boots: the app's boot receiver (from the manifest)
     * starts the foreground service and records the start; the service shows its notification.
     * The battery screen (its card's deep link) asks Android to stop optimising the app's battery:
     * a denial leads to the second request, a grant there to the granted sheet, whose Got it leaves
     * the battery screens. When the scheduled scan's work is due (its task runs as the scheduler's
     * worker runs it), a scan of the device starts.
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

            val activity = StartApp.startActivity("mfe-pps:///batteryPermissionFragment", 0)
            waitFor(activity, 30) { destination(activity) == NorthStarBatteryPermissionFragment::class.java.name }
            assertTrue(StartApp.visibleText(activity.window.decorView).contains(app.getString(R.string.battery_permission_header_text)))
            (shown(activity) as NorthStarBatteryPermissionFragment).grantPermissionButtonClick()
            val asked = shadowOf(activity).nextStartedActivity
            assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.action)
            assertEquals("package:${app.packageName}", asked.dataString)
            returnFromSettings(activity)
            waitFor(activity, 10) { destination(activity) == NorthStarBatteryPermissionRetryFragment::class.java.name }
            assertTrue(StartApp.visibleText(activity.window.decorView).contains(app.getString(R.string.battery_permission_retry_btn_text)))

            (shown(activity) as NorthStarBatteryPermissionRetryFragment).grantPermissionButtonClick()
            shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
            returnFromSettings(activity)
            val host = host(activity)
            waitFor(activity, 10) { host.navController.currentDestination?.id == R.id.northStarBatteryPermissionGrantedBottomSheet }
            assertEquals(R.id.northStarBatteryPermissionGrantedBottomSheet, host.navController.currentDestination?.id)
            // Got it leaves the battery screens.
            host.childFragmentManager.fragments.filterIsInstance<NorthStarBatteryPermissionGrantedBottomSheet>().single().onGotItButtonClick()
            StartApp.idle(activity, 2)
            assertNotEquals(R.id.northStarBatteryPermissionGrantedBottomSheet, host.navController.currentDestination?.id)
            assertFalse(destination(activity) in listOf(NorthStarBatteryPermissionFragment::class.java.name,
                NorthStarBatteryPermissionRetryFragment::class.java.name))

            // A phone's shared storage, which the scan's storage permission check reads.
            ShadowEnvironment.addExternalDir("storage")
            // The product features (antivirus with its scheduled scan) from the stand-in's sync.
            val features = state.featureJSON
            SyncProductFeaturesEvent(false, true).publish()
            waitFor(activity, 20) { state.featureJSON != features }
            val scans = DeviceScanManagerFactory.getDeviceScanManager(app)
            assertNotEquals(DeviceScanState.PROGRESS, scans.getScanState())
            NotifiedTask(TaskDetail(UUID.randomUUID(), "oss", SchedulerScanManager.NOTIFICATION_KEY), object : SchedulerExecutionCallback {
                override fun onSuccess() {}
                override fun onFailure(exception: Exception?) {}
                override fun onCancelled() {}
                override fun onRetry() {}
            }).execute()
            waitFor(activity, 10) { scans.getScanState() == DeviceScanState.PROGRESS }
            assertEquals(DeviceScanState.PROGRESS, scans.getScanState())
        } finally {
            cloud.destroy()
        }
    }

    private fun shown(activity: Activity) = host(activity).childFragmentManager.primaryNavigationFragment
}
