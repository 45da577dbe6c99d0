package com.zenrivio.vsm.ui.fragments

import android.Manifest
import android.view.View
import com.android.mcafee.app.PPSApplication
import com.zenrivio.vsm.ui.R
import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceScanTest {

    /**
     * Behind the licence check, with the product features the stand-in gives the plan (antivirus
     * among them), the scan card's deep link opens the scan landing, whose start begins a scan of
     * apps and files: it stays on its progress (its first step, the engine's signature update,
     * waits on the unconfigured engine).
     */
    @Test
    fun scanStartsWithItsFeatures() {
        val cloud = StartApp.cloud(File("target/device-scan-test-cloud.log"))
        try {
            val app = RuntimeEnvironment.getApplication() as PPSApplication
            // A phone's shared storage, which the storage permission check reads.
            ShadowEnvironment.addExternalDir("storage")
            BehindLicence.run(null)
            // Notifications allowed, so the start goes to the scan rather than to that permission's screen.
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val state = app.mBackgroundInitializer.mAppStateManager
            val features = state.featureJSON
            val activity = StartApp.startActivity("mfe-pps:///vsmInAppLandingFragment", 0)
            waitFor(activity, 20) { destination(activity) == VSMInAppLandingFragment::class.java.name }
            assertEquals(VSMInAppLandingFragment::class.java.name, destination(activity))
            // The product-feature sync of the post-registration set-up (its own event), answered by the stand-in.
            SyncProductFeaturesEvent(false, true).publish()
            waitFor(activity, 20) { state.featureJSON != features }

            activity.findViewById<View>(R.id.startScanView).performClick()
            val scanning = app.getString(R.string.deep_scan_files_text)
            waitFor(activity, 20) { StartApp.visibleText(activity.window.decorView).contains(scanning) }
            StartApp.idle(activity, 3)
            assertEquals(VSMMainScanFragment::class.java.name, destination(activity))
            assertTrue(StartApp.visibleText(activity.window.decorView).contains(scanning))
        } finally {
            cloud.destroy()
        }
    }
}
