package com.zenrivio.vpn.ui.setupvpn

import android.view.View
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.zenrivio.vpn.VpnApp
import com.zenrivio.vpn.ui.R
import com.zenrivio.vpn.ui.fragment.VpnSetupDataDisclosure
import com.zenrivio.vpn.ui.fragment.VpnSetupLandingScreen
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VpnSetupTest {

    /**
     * Behind the licence check, the set-up link of the dashboard's VPN card: Protect me now, the
     * data disclosure accepted, the set-up starts the VPN through the app's foreground service. The
     * SDK reads the licence (none readable here: no host, no pins), the app fetches its VPN token
     * from the cloud and hands it to the SDK, whose client builder refuses the missing host; no
     * tunnel comes up, and when the set-up's wait runs out the app shows its set-up error screen.
     */
    @Test
    fun setUpTakesTheTokenAndEndsOnTheErrorScreenWithoutATunnel() {
        val stateFile = Files.createTempDirectory("cloud").resolve("state.json").toFile()
        val cloud = StartApp.cloud(File("target/vpn-setup-test-cloud.log"), "--state", stateFile.path)
        try {
            BehindLicence.run(null)
            VpnApp.plan()
            val activity = StartApp.startActivity("mfe-pps:///vpnOpenWifiSetup", 0)
            waitFor(activity, 60, VpnApp::idle) { destination(activity) == VpnSetupLandingScreen::class.java.name }
            activity.findViewById<View>(R.id.protect_me_now).performClick()
            waitFor(activity, 20, VpnApp::idle) { destination(activity) == VpnSetupDataDisclosure::class.java.name }
            activity.findViewById<View>(R.id.tv_accept_continue).performClick()

            val token = { JSONObject(stateFile.readText()).toString().contains("vpn_token") }
            waitFor(activity, 30, VpnApp::idle, token)
            waitFor(activity, 60, VpnApp::idle) { destination(activity) == VpnSetupErrorFragment::class.java.name }

            assertTrue(token())
            assertEquals(VpnSetupErrorFragment::class.java.name, destination(activity))
            assertTrue(VpnApp.state.vpnDataDisclosureAccepted)
            assertFalse(VpnApp.state.vpnSetupComplete)
        } finally {
            cloud.destroy()
        }
    }
}
