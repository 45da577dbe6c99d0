package com.android.mcafee.ui.dashboard.subscription

import android.view.View
import com.android.mcafee.app.PPSApplication
import com.android.mcafee.start.BehindLicence
import com.android.mcafee.start.StartApp
import com.android.mcafee.start.StartApp.Companion.click
import com.android.mcafee.start.StartTest.Companion.destination
import com.android.mcafee.start.StartTest.Companion.waitFor
import com.android.mcafee.ui.framework.R
import com.android.mcafee.ui.north_star.dashboard.NorthStarDashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrialExpiredTest {

    /**
     * Behind the licence check on the dashboard, the subscription that the app records is replaced
     * by the test's own call with a trial whose end date has passed: the app leaves for the
     * trial-expired screen. Its sign-out first fails while the cloud is down (the screen offers to
     * try again), then, with the cloud back, revokes the token and signs the user out.
     */
    @Test
    fun anEndedTrialLeadsToTheExpiryScreenAndItsSignOut() {
        val log = File("target/trial-expired-test-cloud.log")
        var cloud = StartApp.cloud(log)
        try {
            BehindLicence.run(null)
            val activity = StartApp.startActivity(null, 0)
            waitFor(activity, 60) { destination(activity) == NorthStarDashboardFragment::class.java.name }
            val init = (RuntimeEnvironment.getApplication() as PPSApplication).mBackgroundInitializer
            Thread { init.mSubscription.updateSubscriptionData(BehindLicence.TRIAL.format(init.mAppStateManager.provisionId)
                .replace("Trial-Active", "Trial-Expired").replace("\"exp_date\":\"\"", "\"exp_date\":\"2026-01-01\"")
                .replace("2592000", "0")) }.apply { start(); join() }
            waitFor(activity, 30) { destination(activity) == TrialExpiredFragment::class.java.name }
            assertEquals(TrialExpiredFragment::class.java.name, destination(activity))

            cloud.destroy()
            activity.findViewById<View>(R.id.btnSignout).performClick()
            waitFor(activity, 20) { "Sign out failed" in StartApp.visibleText(activity.window.decorView) }
            assertTrue(StartApp.visibleText(activity.window.decorView).contains("Try again"))

            cloud = StartApp.cloud(log)
            click(activity.window.decorView, "Try again")
            waitFor(activity, 20) { !init.mLedgerManager.isStatePresent("user_authenticated") }
            assertFalse(init.mLedgerManager.isStatePresent("user_authenticated"))
        } finally {
            cloud.destroy()
        }
    }
}
