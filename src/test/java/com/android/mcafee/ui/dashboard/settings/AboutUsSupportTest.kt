package com.android.mcafee.ui.dashboard.settings

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartApp.Companion.tap
import com.android.mcafee.start.StartApp.Companion.text
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.dashboard.settings.feedback.fragment.FeedbackFragment
import com.android.mcafee.ui.framework.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AboutUsSupportTest {

    /**
     * Settings > About us lists its support rows; Contact support hands the support page to a
     * browser (the test device has none, so the app says so), and Rate our app opens the rating
     * dialog, which names the app and keeps Submit off until a star is chosen; five stars and Submit
     * lead through the confirmation's OK to the thanks, whose button opens the store page and
     * returns to About us. Send feedback takes a rating and returns to Settings, which thanks the
     * user.
     */
    @Test
    fun aboutUsOpensSupportInTheBrowserAndTheRatingDialog() {
        val cloud = StartApp.cloud(File("target/about-test-cloud.log"))
        try {
            BehindLicence.run(null)
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 90) { "Settings" in text(activity) }
            tap(activity, "Settings")
            waitFor(activity, 5) { "About us" in text(activity) }
            tap(activity, "About us")
            waitFor(activity, 5) { "Rate our app" in text(activity) }
            assertTrue(listOf("Contact support", "Privacy notice", "Terms and conditions").all { it in text(activity) })

            tap(activity, "Contact support")
            assertEquals("No browser found to open this link.", ShadowToast.getTextOfLatestToast())

            tap(activity, "Rate our app")
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            assertTrue("How do you like Example Guard?" in StartApp.visibleText(dialog))
            assertFalse(dialog.findViewById<View>(R.id.submit_rating_action).isEnabled)
            dialog.findViewById<ViewGroup>(R.id.app_rating_bar).getChildAt(4).performClick()
            dialog.findViewById<View>(R.id.submit_rating_action).performClick()
            StartApp.idle(activity, 2)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_action).performClick()
            StartApp.idle(activity, 2)
            val thanks = ShadowDialog.getLatestDialog().window!!.decorView
            assertTrue("Thanks for your rating" in StartApp.visibleText(thanks))
            thanks.findViewById<View>(R.id.play_store_action).performClick()
            StartApp.idle(activity, 2)
            assertEquals("market://details?id=com.android.mcafee", shadowOf(activity.application).nextStartedActivity.dataString)
            assertEquals(AboutUsFragment::class.java.name, destination(activity))

            // The cloud's product settings enable Send feedback; a rating sent returns to Settings.
            (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
            StartApp.idle(activity, 2)
            activity.findViewById<RecyclerView>(R.id.settings_List).let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            StartApp.idle(activity, 2)
            tap(activity, "Send feedback")
            assertEquals(FeedbackFragment::class.java.name, destination(activity))
            activity.findViewById<View>(R.id.imgFeedbackPositive).performClick()
            activity.findViewById<View>(R.id.btnSendFeedback).performClick()
            waitFor(activity, 10) { "Thanks, your feedback was sent." in text(activity) }
            assertEquals(SettingsFragment::class.java.name, destination(activity))
            assertTrue("Thanks, your feedback was sent." in text(activity))
        } finally {
            cloud.destroy()
        }
    }
}
