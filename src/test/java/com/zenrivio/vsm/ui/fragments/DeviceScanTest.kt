package com.zenrivio.vsm.ui.fragments

import android.Manifest
import android.app.AppOpsManager
import android.net.Uri
import android.provider.Settings
import android.content.pm.PackageManager
import android.view.View
import com.android.mcafee.app.PPSApplication
import com.zenrivio.vsm.ui.R
import com.android.mcafee.common.event.SyncProductFeaturesEvent
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartApp.Companion.returnFromSettings
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.host
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.notification.NotificationPermissionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceScanTest {

    /**
     * Behind the licence check, with the product features the stand-in gives the plan (antivirus
     * among them), the scan card's deep link opens the scan landing, whose start asks for
     * notifications; once allowed, a scan of apps and files begins: it stays on its progress (its
     * first step, the engine's signature update, waits on the unconfigured engine). Without access
     * to all files, the storage set-up (the deep link its dashboard card builds) sends the user to
     * Android's settings: a denial there shows the deny dialog, a grant the celebration, then the scan.
     * The threat list then says no threats were found.
     */
    @Test
    fun scanStartsAfterNotificationsAreAllowed() {
        val cloud = StartApp.cloud(File("target/device-scan-test-cloud.log"))
        try {
            val app = RuntimeEnvironment.getApplication() as PPSApplication
            // A phone's shared storage, which the storage permission check reads.
            ShadowEnvironment.addExternalDir("storage")
            BehindLicence.run(null)
            val state = app.mBackgroundInitializer.mAppStateManager
            val features = state.featureJSON
            val activity = StartApp.startActivity("mfe-pps:///vsmInAppLandingFragment", 0)
            waitFor(activity, 20) { destination(activity) == VSMInAppLandingFragment::class.java.name }
            assertEquals(VSMInAppLandingFragment::class.java.name, destination(activity))
            // The product-feature sync of the post-registration set-up (its own event), answered by the stand-in.
            SyncProductFeaturesEvent(false, true).publish()
            waitFor(activity, 20) { state.featureJSON != features }

            // Notifications not yet allowed: the start asks for them first, and the user allows.
            activity.findViewById<View>(R.id.startScanView).performClick()
            val allow = com.android.mcafee.ui.framework.R.id.notif_yes
            waitFor(activity, 10) { activity.findViewById<View>(allow)?.isShown == true }
            assertEquals(NotificationPermissionFragment::class.java.name, destination(activity))
            activity.findViewById<View>(allow).performClick()
            val asked = shadowOf(activity).lastRequestedPermission
            assertTrue(asked.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
            val scanning = app.getString(R.string.deep_scan_files_text)
            waitFor(activity, 20) { StartApp.visibleText(activity.window.decorView).contains(scanning) }
            StartApp.idle(activity, 3)
            assertEquals(VSMMainScanFragment::class.java.name, destination(activity))
            assertTrue(StartApp.visibleText(activity.window.decorView).contains(scanning))

            val ops = app.getSystemService(AppOpsManager::class.java)
            val uid = app.applicationInfo.uid
            ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.packageName, AppOpsManager.MODE_IGNORED)
            val host = host(activity)
            host.navController.navigate(Uri.parse("mfe-pps:///storagePermissionSetupFragment/DASHBOARD_FILE_SCAN_NOT_DONE"))
            val storageTitle = app.getString(R.string.label_storage_permission_title)
            waitFor(activity, 10) { StartApp.visibleText(activity.window.decorView).contains(storageTitle) }
            assertEquals(StoragePermissionSetupFragment::class.java.name, destination(activity))
            activity.findViewById<View>(R.id.btnSetupPermission).performClick()
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivity.action)
            returnFromSettings(activity)
            val denied = ShadowDialog.getLatestDialog()
            assertTrue(denied.isShowing)
            assertTrue(StartApp.visibleText(denied.window!!.decorView).contains(app.getString(R.string.manage_all_files_perm_deny_title)))
            denied.findViewById<View>(com.android.mcafee.ui.framework.R.id.secondaryButton).performClick()
            assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).nextStartedActivity.action)
            ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, app.packageName, AppOpsManager.MODE_ALLOWED)
            returnFromSettings(activity)
            waitFor(activity, 5) { destination(activity) == StoragePermissionCelebrationFragment::class.java.name }
            assertEquals(StoragePermissionCelebrationFragment::class.java.name, destination(activity))
            waitFor(activity, 10) { destination(activity) == VSMMainScanFragment::class.java.name }
            assertEquals(VSMMainScanFragment::class.java.name, destination(activity))

            // The threat list (the link of the scan's threat notification and card): the unconfigured engine has found none.
            host.navController.navigate(Uri.parse("mfe-pps:///evraViaListFragment/SERVICECARD"))
            val none = app.getString(R.string.label_no_threats)
            waitFor(activity, 10) { StartApp.visibleText(activity.window.decorView).contains(none) }
            assertEquals(ThreatsListFragment::class.java.name, destination(activity))
            assertTrue(activity.findViewById<View>(R.id.btnGoToDashboard).isShown)
            assertFalse(activity.findViewById<View>(R.id.btnThreatsResolveLater).isShown)
        } finally {
            cloud.destroy()
        }
    }
}
