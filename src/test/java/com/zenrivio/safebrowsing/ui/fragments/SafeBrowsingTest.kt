package com.zenrivio.safebrowsing.ui.fragments

import android.net.ConnectivityManager
import android.view.View
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.zenrivio.safebrowsing.ui.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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
class SafeBrowsingTest {

    /**
     * Behind the licence check, safe browsing's deep link (disclosure not yet accepted) opens the
     * set-up, which says what it checks; without internet "Allow" shows the no-internet card and
     * records nothing; "Set up later" leaves the set-up.
     */
    @Test
    fun setUpTellsWhatItChecksAndNeedsInternet() {
        val cloud = StartApp.cloud(File("target/safe-browsing-test-cloud.log"))
        try {
            val app = RuntimeEnvironment.getApplication() as PPSApplication
            BehindLicence.run(null)
            val state = app.mBackgroundInitializer.mAppStateManager
            val activity = StartApp.startActivity("mfe-pps:///sb_landing_screen/true", 0)
            val title = app.getString(R.string.sb_setup_title)
            waitFor(activity, 30) { StartApp.visibleText(activity.window.decorView).contains(title) }
            assertEquals(SBPermissionSetupFragment::class.java.name, destination(activity))
            assertTrue(StartApp.visibleText(activity.window.decorView).contains(app.getString(R.string.sb_setup_what_desc)))

            val cm = app.getSystemService(ConnectivityManager::class.java)
            cm.allNetworks.forEach { shadowOf(cm).setNetworkCapabilities(it, ShadowNetworkCapabilities.newInstance()) }
            activity.findViewById<View>(R.id.allow_btn).performClick()
            val error = activity.findViewById<View>(R.id.error_layout)
            assertTrue(error.isShown)
            assertTrue(StartApp.visibleText(error).contains(app.getString(R.string.sb_setup_no_internet)))
            assertFalse(state.vpnDataDisclosureAccepted)

            activity.findViewById<View>(R.id.setuplaterBtn).performClick()
            StartApp.idle(activity, 3)
            assertNotEquals(SBPermissionSetupFragment::class.java.name, destination(activity))
        } finally {
            cloud.destroy()
        }
    }
}
