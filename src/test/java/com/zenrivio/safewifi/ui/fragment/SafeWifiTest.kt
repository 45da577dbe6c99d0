package com.zenrivio.safewifi.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.view.View
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.zenrivio.safewifi.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SafeWifiTest {

    /**
     * Behind the licence check, the Wi-Fi landing screen (its card's deep link): with Wi-Fi off the
     * scan shows the inline error; with Wi-Fi on and location not granted it opens the location
     * permission screen, whose Continue asks for location; a denial shows its error banner.
     */
    @Test
    fun scanAsksForWhatItNeeds() {
        val cloud = StartApp.cloud(File("target/safe-wifi-test-cloud.log"))
        try {
            val app = RuntimeEnvironment.getApplication()
            val wifi = app.getSystemService(WifiManager::class.java)
            wifi.isWifiEnabled = false
            shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
            BehindLicence.run(null)
            val activity = StartApp.startActivity("mfe-pps:///safe_wifi_landing_screen", 0)
            waitFor(activity, 30) { destination(activity) == SafeWifiLandingFragment::class.java.name }
            assertEquals(SafeWifiLandingFragment::class.java.name, destination(activity))
            val error = activity.findViewById<View>(R.id.NoWifiErrorContainer)
            assertTrue(error.visibility != View.VISIBLE)

            activity.findViewById<View>(R.id.scan_now_btn).performClick()
            StartApp.idle(activity, 1)
            assertTrue(error.isShown)
            assertTrue(StartApp.visibleText(error).contains(app.getString(R.string.error_containerTitle)))

            wifi.isWifiEnabled = true
            activity.findViewById<View>(R.id.scan_now_btn).performClick()
            waitFor(activity, 10) { activity.findViewById<View>(R.id.btn_continue)?.isShown == true }
            assertEquals(LocationPermissionRequestFragment::class.java.name, destination(activity))

            activity.findViewById<View>(R.id.btn_continue).performClick()
            val asked = shadowOf(activity).lastRequestedPermission
            assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
            // The user's denial, answered as the system answers the activity's request.
            activity.onRequestPermissionsResult(asked.requestCode,
                asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            assertTrue(activity.findViewById<View>(R.id.error_layout).isShown)
        } finally {
            cloud.destroy()
        }
    }
}
