package com.android.mcafee.identity.ui.fragments

import android.os.Looper
import android.view.View
import com.android.mcafee.identity.R
import com.android.mcafee.identity.ui.fragments.DarkWebMonitoringTest.Companion.ADDRESS
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** A class of its own: the app starts once per class (see the surefire set-up in pom.xml). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DarkWebCodeSheetTest {

    /**
     * The code sheet waits five seconds after a right code before it hands the address back; a
     * sheet closed in that time leaves the verification screen shown, and the app runs on.
     */
    @Test
    fun aCodeSheetClosedRightAfterARightCodeLeavesTheScreenShown() {
        val dir = Files.createTempDirectory("cloud")
        val outbox = dir.resolve("outbox.jsonl").toFile()
        val cloud = StartApp.cloud(File("target/dark-web-test-cloud.log"), "--state", dir.resolve("state.json").toString(),
            "--outbox", outbox.path)
        try {
            BehindLicence.run(null, ADDRESS, outbox)
            val activity = StartApp.startActivity("mfe-pps:///dwsFeatureIntro/DEFAULT", 0)
            waitFor(activity, 60) { destination(activity) == DWSIntroductionFragment::class.java.name }
            activity.findViewById<View>(R.id.check_older).performClick()
            activity.findViewById<View>(R.id.searchDarkWebButton).performClick()
            val steps = DarkWebMonitoringTest()
            steps.verify(activity, ADDRESS, outbox)
            val success = activity.getString(R.string.otp_verify_success)
            val end = System.currentTimeMillis() + 30_000
            while (ShadowToast.getTextOfLatestToast() != success && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertEquals(success, ShadowToast.getTextOfLatestToast())
            assertTrue(steps.sheet() != null)
            ShadowDialog.getLatestDialog().cancel()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            assertEquals(OnBoardingDWVerificationFragment::class.java.name, destination(activity))
        } finally {
            cloud.destroy()
        }
    }
}
