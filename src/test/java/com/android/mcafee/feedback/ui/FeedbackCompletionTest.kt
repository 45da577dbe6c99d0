package com.android.mcafee.feedback.ui

import com.android.mcafee.feedback.R
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartApp.Companion.text
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.host
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackCompletionTest {

    /** The feedback thanks screen names its close button, so the user sees what to tap. */
    @Test
    fun theCompletionScreensCloseButtonIsLabelled() {
        val cloud = StartApp.cloud(File("target/feedback-completion-test-cloud.log"))
        try {
            BehindLicence.run(null)
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 90) { destination(activity) == NorthStarDashboardFragment::class.java.name }
            host(activity).navController.navigate(R.id.northStarFeedbackCompletionFragment)
            val title = activity.getString(R.string.feedback_completion_title)
            waitFor(activity, 10) { title in text(activity) }
            assertTrue(text(activity).toString(), activity.getString(R.string.feedback_close_button_text) in text(activity))
        } finally {
            cloud.destroy()
        }
    }
}
