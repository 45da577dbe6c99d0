package com.android.mcafee.identity.ui.fragments

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.android.mcafee.identity.R
import com.android.mcafee.identity.ui.fragments.DarkWebMonitoringTest.Companion.ADDRESS
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.host
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.ProtectionScoreUtils
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BreachResolvedSmsSheetTest {

    /**
     * A breach marked fixed returns to the dark-web screen; when the protection-score celebration
     * that follows is closed, an account without a phone number is offered text notifications.
     */
    @Test
    fun closingTheCelebrationAfterAFixOffersTextNotifications() {
        val dir = Files.createTempDirectory("cloud")
        val outbox = dir.resolve("outbox.jsonl").toFile()
        val cloud = StartApp.cloud(File("target/breach-sms-test-cloud.log"), "--state", dir.resolve("state.json").toString(),
            "--outbox", outbox.path)
        try {
            BehindLicence.run(null, ADDRESS, outbox)
            val activity = StartApp.startActivity("mfe-pps:///dwsFeatureIntro/DEFAULT", 0)
            waitFor(activity, 60) { destination(activity) == DWSIntroductionFragment::class.java.name }
            activity.findViewById<View>(R.id.check_older).performClick()
            activity.findViewById<View>(R.id.searchDarkWebButton).performClick()
            DarkWebMonitoringTest().verify(activity, ADDRESS, outbox)
            waitFor(activity, 60) { destination(activity) == DWSMainFragment::class.java.name && click(activity.window.decorView, R.id.tvAssetValue) }
            waitFor(activity, 30) { destination(activity) == IdentityBreachFragment::class.java.name }
            activity.findViewById<View>(R.id.alreadyFixButton).performClick()
            waitFor(activity, 30) { activity.findViewById<View>(R.id.btnAction)?.isShown == true }
            activity.findViewById<View>(R.id.btnAction).performClick()
            // The dark-web screen comes back; its celebration is closed before it is drawn again.
            val end = System.currentTimeMillis() + 60_000
            while ((host(activity).childFragmentManager.primaryNavigationFragment as? DWSMainFragment)?.isResumed != true
                && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            val opened = ArrayList<Int>()
            host(activity).navController.addOnDestinationChangedListener { _, destination, _ -> opened.add(destination.id) }
            ProtectionScoreUtils.sendProtectionScoreDialogClosedEvent(activity, true)
            waitFor(activity, 20) { R.id.identityTextNotificationBottomSheet in opened }
            assertTrue(R.id.identityTextNotificationBottomSheet in opened)
        } finally {
            cloud.destroy()
        }
    }

    private fun click(v: View, id: Int): Boolean {
        if (v.id == id && v.isShown) {
            var c: View? = v
            while (c != null && !c.isClickable) c = c.parent as? View
            (c ?: v).performClick()
            return true
        }
        return v is ViewGroup && (0 until v.childCount).any { click(v.getChildAt(it), id) }
    }
}
