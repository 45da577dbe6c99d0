package com.android.mcafee.ui.north_star.dashboard

import android.Manifest
import com.android.mcafee.common.event.EventSyncProtectionScore
import com.android.mcafee.pscoreui.psinfo.PSInfoFragment
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartApp.Companion.tap
import com.android.mcafee.start.StartApp.Companion.text
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import org.json.JSONObject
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
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NorthStarDashboardTest {

    /**
     * Behind the licence check the launcher opens the dashboard: its cards follow the product
     * features, and the protection score card shows the cloud's score for what the device reports.
     * Allowing location access (a protection the cloud counts) and the score sync that a finished
     * set-up publishes raise it; the card opens the score's screen.
     */
    @Test
    fun theDashboardShowsTheCloudsProtectionScoreAndAnActedOnProtectionRaisesIt() {
        val state = Files.createTempDirectory("cloud").resolve("state.json").toFile()
        val cloud = StartApp.cloud(File("target/dashboard-test-cloud.log"), "--state", state.path)
        try {
            BehindLicence.run(null)
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 90) { "Protection score" in text(activity) }
            val shown = text(activity)
            assertEquals(NorthStarDashboardFragment::class.java.name, destination(activity))
            assertEquals("0", shown[shown.indexOf("Protection score") - 3])
            assertTrue("Secure VPN" in shown)

            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            EventSyncProtectionScore().publish()
            val rules = JSONObject(File("stubs/cloud/data/catalog.json").readText()).getJSONObject("protection_score")
            val top = listOf("actions", "assets").sumOf { kind -> rules.getJSONObject(kind).let { o -> o.keys().asSequence().sumOf { o.getInt(it) } } }
            val score = Math.round(1000.0 * rules.getJSONObject("actions").getInt("location_permissions_enabled") / top).toString()
            waitFor(activity, 30) { score in text(activity) }
            assertTrue(score in text(activity))

            tap(activity, "Protection score")
            assertEquals(PSInfoFragment::class.java.name, destination(activity))
        } finally {
            cloud.destroy()
        }
    }
}
