package com.android.mcafee.usermanagement

import android.app.Application
import android.net.ConnectivityManager
import android.net.Uri
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartApp.Companion.tap
import com.android.mcafee.start.StartApp.Companion.text
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.host
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.nointernet.fragment.NoInternetFragment
import com.android.mcafee.usermanagement.adddevice.AddDeviceFragment
import com.android.mcafee.usermanagement.myaccount.MyAccountFragment
import com.android.mcafee.usermanagement.mydevices.MyDevicesFragment
import com.android.mcafee.util.ProgressBarUtility
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MyAccountAddDeviceTest {

    /**
     * Behind the licence check, Settings > My account tells the days left in the recorded trial.
     * Protect another device, offline, opens the no-internet screen; back online, Try again asks the
     * cloud for the download link; the cloud has no activation code to give (key cards carry one),
     * so the app shows its retry popup and stays on the screen.
     * My devices opens through its deep link.
     */
    @Test
    fun myAccountShowsTheTrialsDaysLeftAndARefusedDownloadLinkShowsTheRetryPopup() {
        val cloud = StartApp.cloud(File("target/account-test-cloud.log"))
        try {
            BehindLicence.run(null)
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 90) { "Settings" in text(activity) }
            tap(activity, "Settings")
            tap(activity, "My account")
            waitFor(activity, 10) { text(activity).any { "left in your" in it } }
            assertEquals(MyAccountFragment::class.java.name, destination(activity))
            val days = JSONObject(BehindLicence.TRIAL).getLong("time_to_expiry_in_seconds") / 86400
            assertTrue(text(activity).any { it.startsWith("$days days left in your") })

            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            waitFor(activity, 5) { "Protect another device" in text(activity) }
            tap(activity, "Protect another device")
            assertEquals(AddDeviceFragment::class.java.name, destination(activity))
            // Offline, Send link opens the no-internet screen; back online, Try again sends it.
            val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
            cm.allNetworks.forEach { shadowOf(cm).setNetworkCapabilities(it, ShadowNetworkCapabilities.newInstance()) }
            tap(activity, "Send link")
            assertEquals(NoInternetFragment::class.java.name, destination(activity))
            assertTrue(listOf("Protect another device", "No internet access").all { it in text(activity) })
            StartApp.phone(false)
            tap(activity, "Try again")
            val app = shadowOf(RuntimeEnvironment.getApplication())
            waitFor(activity, 20) { app.latestPopupWindow?.isShowing == true }
            assertTrue("Something went wrong" in StartApp.visibleText(app.latestPopupWindow.contentView))
            assertEquals(AddDeviceFragment::class.java.name, destination(activity))

            // My devices has no settings row; its deep link opens it.
            host(activity).navController.navigate(Uri.parse("mfe-pps:///my_devices"))
            StartApp.idle(activity, 2)
            assertEquals(MyDevicesFragment::class.java.name, destination(activity))
            assertTrue(listOf("My devices", "Protected devices").all { it in text(activity) })
        } finally {
            cloud.destroy()
        }
    }

    /** A loader shown a second time before it is hidden leaves none on screen once hidden. */
    @Test
    @Config(application = Application::class)
    fun aLoaderShownTwiceIsGoneOnceHidden() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        ProgressBarUtility.showProgress(activity)
        val first = app.latestPopupWindow
        assertTrue(first.isShowing)
        ProgressBarUtility.showProgress(activity)
        ProgressBarUtility.hideProgress()
        assertTrue(!first.isShowing && !app.latestPopupWindow.isShowing)
    }
}
